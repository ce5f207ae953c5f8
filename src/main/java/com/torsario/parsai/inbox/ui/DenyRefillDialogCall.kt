package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

/**
 * Composable content that renders [DenyRefillDialog] with the captured [message] and callbacks.
 */
internal class DenyRefillDialogCall(
    private val message: InboxMessage,
    private val onDismiss: () -> Unit,
    private val onDeny: (String) -> Unit,
) {
    /**
     * Calling this composes the dialog at the caller's position, so the dialog's remembered reason
     * state lives and dies with that call site.
     */
    @Composable
    operator fun invoke() {
        // The deny callback receives a String from the dialog; the message is passed unchanged, so
        // the dialog decides what it shows.
        DenyRefillDialog(message = message, onDismiss = onDismiss, onDeny = onDeny)
    }
}
