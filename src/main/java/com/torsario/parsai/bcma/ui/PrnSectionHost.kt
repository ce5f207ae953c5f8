/*
 * Keeps the PRN list and selection callback so Content can pass both unchanged to prnSection.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.bcma.MedicationAdministrationEntry

/**
 * Re-invokes the PRN section with the captured arguments.
 */
class PrnSectionHost(
    private val prnMedications: List<MedicationAdministrationEntry>,
    private val onSelectMedication: (MedicationAdministrationEntry) -> Unit,
) {
    @Composable
    fun Content() {
        prnSection(prnMedications, onSelectMedication)
    }
}
