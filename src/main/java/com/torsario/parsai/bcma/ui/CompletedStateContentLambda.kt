/*
 * Stores the four arguments of a CompletedStateContent call as fields, so that invoke can later
 * render that content with the same administration and callbacks.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.bcma.MedicationAdministration

private class CompletedStateContentLambda(
    private val administration: MedicationAdministration,
    private val onScanNext: () -> Unit,
    private val onViewMAR: () -> Unit,
    private val onScanNewPatient: () -> Unit
) {
    @Composable
    private fun invoke(): Unit {
        CompletedStateContent(administration, onScanNext, onViewMAR, onScanNewPatient)
    }
}
