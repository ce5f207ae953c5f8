package com.torsario.parsai.cds;

/**
 * CDS action base.
 */
public abstract class CDSActionBase {
}
