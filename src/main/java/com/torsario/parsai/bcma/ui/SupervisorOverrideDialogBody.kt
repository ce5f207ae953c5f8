/*
 * Shows a supervisor override dialog whose confirm button and body receive the same four
 * remembered state holders, so values edited in the body are the ones the confirm step reads.
 * Cancelling and dismissing both end in onDenied.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.torsario.parsai.bcma.OverrideReason

@Composable
private fun SupervisorOverrideDialog(
    reason: OverrideReason,
    onApproved: (String, String) -> Unit,
    onDenied: () -> Unit,
) {
    // Each state is remembered, so it starts empty or false and keeps its value across
    // recompositions while the dialog stays shown.
    var user = remember { mutableStateOf("") }
    var pass = remember { mutableStateOf("") }
    var note = remember { mutableStateOf("") }
    var error = remember { mutableStateOf(false) }
    // A back press or a tap outside calls onDenied, just as the cancel button does.
    AlertDialog(
        onDismissRequest = onDenied,
        confirmButton = {
            SupervisorOverrideDialogConfirm(onApproved, user, pass, note, error)
        },
        dismissButton = {
            SupervisorOverrideDialogCancel(onDenied)
        },
        title = { Text("Supervisor override", style = MaterialTheme.typography.titleLarge) },
        text = {
            SupervisorOverrideDialogText(reason, user, pass, note, error)
        },
    )
}
