/*
 * Empty abstract base type with no fields or methods to inherit.
 */
package com.torsario.parsai.cds;

public abstract class ClinicalCheckBase {
}
