/*
 * Builds a callback that starts an instant meeting for whichever patient is selected when it runs,
 * not when it is built. With no selection, both the ID and the name go to the view model as null.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.State

import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.telemedicine.TelehealthViewModel

internal fun StartInstantMeetingAction(
    viewModel: TelehealthViewModel,
    selectedPatient: State<Patient2?>,
): () -> Unit = {
    viewModel.startInstantMeeting(
        patientId = selectedPatient.value?.id,
        patientName = selectedPatient.value?.fullName,
    )
}
