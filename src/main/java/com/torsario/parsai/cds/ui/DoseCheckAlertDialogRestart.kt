/*
 * Opens the dose alert as a full-width modal dialog. It works out from the alert's reason whether
 * a maximum was exceeded and owns the two expand/collapse states. It then builds and invokes a
 * DoseCheckAlertDialogCardContent with those values and the caller's callbacks.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.torsario.parsai.cds.CDSActionBase
import com.torsario.parsai.cds.CDSResultBase
import com.torsario.parsai.cds.DoseAlertReason

internal class DoseCheckAlertDialogRestart(
    private val doseAlert: CDSActionBase,
    private val drugName: String,
    private val patientName: String,
    private val onAcceptSuggested: ((CDSResultBase) -> Unit)?,
    private val onModifyDose: () -> Unit,
    private val onAcknowledge: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // remember keeps both flags across recompositions of this invoke. The patient factors
        // section starts expanded and the dose calculation starts collapsed.
        val showPatientFactors = remember { mutableStateOf(true) }
        val showDoseCalculation = remember { mutableStateOf(false) }

        // Either the per-dose or the daily maximum counts as exceeded; every other reason gives
        // false.
        val isExceedsMax = doseAlert.getReason() == DoseAlertReason.EXCEEDS_MAXIMUM ||
                doseAlert.getReason() == DoseAlertReason.EXCEEDS_DAILY_MAXIMUM

        // onDismiss handles the dialog's own dismiss requests, while onCancel goes separately to
        // the card body. With the platform default width off, the card sets its own width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
            content = {
                DoseCheckAlertDialogCardContent(
                    doseAlert,
                    drugName,
                    patientName,
                    isExceedsMax,
                    onAcceptSuggested,
                    onModifyDose,
                    onAcknowledge,
                    onCancel,
                    showPatientFactors,
                    showDoseCalculation
                )()
            }
        )
    }
}
