/*
 * Dismiss button for the dialog, labeled Cancel; a click runs the stored dismiss callback and
 * nothing else.
 */
package com.torsario.parsai.tele

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class ScheduleVisitDialogDismissButton(
    private val onDismiss: () -> Unit,
) {
    @Composable
    fun invoke() {
        TextButton(onClick = onDismiss) { Text("Cancel") }
    }
}
