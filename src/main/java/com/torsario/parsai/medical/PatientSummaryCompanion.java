/*
 * Empty holder class whose only instance is kept in PatientSummary.Companion.
 */
package com.torsario.parsai.medical;

public final class PatientSummaryCompanion {
}
