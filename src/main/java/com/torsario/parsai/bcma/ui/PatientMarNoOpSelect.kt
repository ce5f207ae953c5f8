package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.MedicationAdministrationEntry

// Default medication selection callback that does nothing.
object PatientMarNoOpSelect : (MedicationAdministrationEntry) -> Unit {
    /**
     * Accepts any entry and ignores it, leaving selection with no effect.
     */
    override fun invoke(entry: MedicationAdministrationEntry) {}
}
