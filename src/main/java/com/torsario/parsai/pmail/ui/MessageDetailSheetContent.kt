/*
 * Composable function object that stores one message and six action callbacks, so the detail sheet
 * can be passed wherever a composable with no arguments is expected.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.pmail.MailMessage

/**
 * Re-runs [MessageDetailSheet] with the captured message and callbacks.
 */
internal class MessageDetailSheetContent(
    private val message: MailMessage,
    private val onReply: () -> Unit,
    private val onReplyAll: () -> Unit,
    private val onForward: () -> Unit,
    private val onDelete: () -> Unit,
    private val onArchive: () -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each callback is passed through unchanged under its own name; swapping two of these
        // arguments would wire the sheet's buttons to the wrong actions.
        MessageDetailSheet(
            message = message,
            onReply = onReply,
            onReplyAll = onReplyAll,
            onForward = onForward,
            onDelete = onDelete,
            onArchive = onArchive,
            onDismiss = onDismiss,
        )
    }
}
