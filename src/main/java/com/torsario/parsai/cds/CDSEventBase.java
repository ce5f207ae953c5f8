package com.torsario.parsai.cds;

/**
 * CDS event base.
 */
public abstract class CDSEventBase {
}
