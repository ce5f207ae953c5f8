/*
 * Draws a text button that only hides the alert dialog through the shared visibility state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Dismiss button of the alert dialog: hides the dialog. */
internal class DismissAlertsButton(
    private val showAlertDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // No view model call is made, so the alerts stay unacknowledged.
        TextButton(
            onClick = {
                showAlertDialog.value = false
            },
            content = ReviewLaterLabel.content,
        )
    }
}
