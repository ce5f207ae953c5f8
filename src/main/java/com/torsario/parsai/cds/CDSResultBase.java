package com.torsario.parsai.cds;

/**
 * CDS result base.
 */
public abstract class CDSResultBase {
}
