/*
 * Captures a patient name, gap count and urgent count, forwarding them in that order to
 * PatientGapsHeader when invoked.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable

internal class PatientGapsHeaderContent(
    private val patientName: String,
    private val gapCount: Int,
    private val urgentCount: Int
) {
    @Composable
    operator fun invoke() {
        PatientGapsHeader(patientName, gapCount, urgentCount)
    }
}
