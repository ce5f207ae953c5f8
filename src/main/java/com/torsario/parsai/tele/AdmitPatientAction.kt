/*
 * Makes a callback that admits each given waiting-room entry, passing its visit and patient IDs to
 * the view model.
 */
package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel
import com.torsario.parsai.telemedicine.WaitingRoomEntry

internal fun AdmitPatientAction(viewModel: TelehealthViewModel): (WaitingRoomEntry) -> Unit = { entry ->
    viewModel.admitPatient(entry.visitId, entry.patientId)
}
