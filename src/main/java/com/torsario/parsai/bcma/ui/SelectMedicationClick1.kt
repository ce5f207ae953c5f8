/*
 * Binds one medication entry to the selection callback, so a no-argument click handler reports
 * that exact entry when invoked.
 */
package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.MedicationAdministrationEntry
import kotlin.jvm.internal.Lambda

private class SelectMedicationClick1(
    private val onSelectMedication: (MedicationAdministrationEntry) -> Unit,
    private val entry: MedicationAdministrationEntry
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onSelectMedication(entry)
    }
}
