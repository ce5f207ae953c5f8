package com.torsario.parsai.cds;

/**
 * CDS alert base.
 */
public abstract class CDSAlertBase {
}
