/*
 * Wraps ApproveRefillDialog in an invokable object. It passes the message and both callbacks
 * through unchanged, so the dialog can be stored and later called like a composable function.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

class ApproveRefillDialogDelegate(
    private val message: InboxMessage,
    private val onDismiss: () -> Unit,
    private val onApprove: (
        dispensedQuantity: Int?,
        refillsAuthorized: Int?,
        notes: String?
    ) -> Unit
) {
    @Composable
    operator fun invoke() {
        ApproveRefillDialog(
            message,
            onDismiss,
            onApprove
        )
    }
}
