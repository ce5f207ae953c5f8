/*
 * Pairs a selection callback with one entry as a zero-argument handler; each call passes that
 * captured entry to the callback.
 */
package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.MedicationAdministrationEntry
import kotlin.jvm.internal.Lambda

private class SelectMedicationClick2(
    private val onSelectMedication: (MedicationAdministrationEntry) -> Unit,
    private val entry: MedicationAdministrationEntry
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onSelectMedication(entry)
    }
}
