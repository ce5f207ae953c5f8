/*
 * Stores the chosen patient and closes the recipient search. The patient is written before the
 * search flag is cleared.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.PatientRecipient

class PatientSelectedCallback(
    private val selectedPatient: MutableState<PatientRecipient?>,
    private val showRecipientSearch: MutableState<Boolean>,
) : (PatientRecipient) -> Unit {
    override fun invoke(patient: PatientRecipient) {
        selectedPatient.value = patient
        // Closes the recipient search, not the patient search, even though it stores a patient.
        showRecipientSearch.value = false
    }
}
