/*
 * Clears the current patient selection by nulling the selected patient and lowering the selected
 * flag, as a no-argument callback.
 */
package com.torsario.parsai.emr.ui.screens

import com.torsario.parsai.medical.PatientStateHolder

internal class ClearSelectionAction(
    private val patientState: PatientStateHolder
) : () -> Unit {
    override fun invoke() {
        patientState.selectedPatient.value = null
        patientState.isPatientSelected.value = false
    }
}
