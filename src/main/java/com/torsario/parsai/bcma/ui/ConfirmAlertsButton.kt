/*
 * Draws a text button whose click first acknowledges every alert through the view model, then
 * hides the dialog by writing false to the visibility state it shares with the caller.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torsario.parsai.bcma.BCMAViewModel

/** Confirm button of the alert dialog: acknowledges all alerts and hides the dialog. */
internal class ConfirmAlertsButton(
    private val viewModel: BCMAViewModel,
    private val showAlertDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Both steps run in one click handler, so the dialog closes only after acknowledgement was
        // requested.
        TextButton(
            onClick = {
                viewModel.acknowledgeAllAlerts()
                showAlertDialog.value = false
            },
            content = AcknowledgeAllLabel.content,
        )
    }
}
