/*
 * A file-private builder: at click time it reads the selected patient and passes that patient's ID
 * and full name, or two nulls when none is selected.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.State

import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.telemedicine.TelehealthViewModel

private fun StartInstantMeetingFromListAction(
    viewModel: TelehealthViewModel,
    selectedPatient: State<Patient2?>,
): () -> Unit = {
    viewModel.startInstantMeeting(
        patientId = selectedPatient.value?.id,
        patientName = selectedPatient.value?.fullName,
    )
}
