package com.torsario.parsai.inbox.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.torsario.parsai.inbox.InboxMessage

/**
 * Deny a refill request: pick a common reason or type another; Deny stays disabled until a reason
 * is given and hands the reason on.
 */
@Composable
fun DenyRefillDialog(
    message: InboxMessage,
    onDismiss: () -> Unit,
    onDeny: (String) -> Unit,
) {
    // null means no reason is picked yet. The body writes either one of commonReasons or the
    // marker "custom" here.
    val selectedReason = remember { mutableStateOf<String?>(null) }
    val customReason = remember { mutableStateOf("") }
    // Rebuilt on every composition. The body matches rows by string value, so a rebuilt list with
    // the same strings keeps the selection.
    val commonReasons = listOf(
        "Patient needs to be seen",
        "Labs required before refill",
        "Medication discontinued",
        "Too early for refill",
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Deny Refill Request") },
        text = { DenyRefillDialogBody(commonReasons, message, selectedReason, customReason) },
        confirmButton = { DenyRefillDialogContent(onDeny, selectedReason, customReason)() },
        dismissButton = { DenyRefillDialogDismissButton(onDismiss)() },
    )
}
