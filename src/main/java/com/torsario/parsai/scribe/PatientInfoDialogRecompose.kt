/*
 * Forwards patient name, MRN and the change, confirm, skip and dismiss callbacks, in the same
 * order, to PatientInfoDialog.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

@Composable internal fun PatientInfoDialogRecompose(patientName: String, patientMrn: String, onPatientInfoChanged: (String, String) -> Unit, onConfirm: () -> Unit, onSkip: () -> Unit, onDismiss: () -> Unit) {
    PatientInfoDialog(patientName, patientMrn, onPatientInfoChanged, onConfirm, onSkip, onDismiss)
}
