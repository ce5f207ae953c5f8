/*
 * Adapts one message and a view model into a composable ColumnScope lambda that draws
 * MessageDetailSheet, wiring each sheet button to a small action object that calls back into the
 * view model.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.PMailViewModel

/** Wrapper that provides message detail content. */
internal class MessageDetailContent(private val message: MailMessage, private val viewModel: PMailViewModel) : @Composable (ColumnScope) -> Unit {
    /**
     * The ColumnScope argument is unused; the sheet is laid out by MessageDetailSheet.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // New action objects are built on each recomposition; delete goes to moveToTrash and
        // dismiss only clears the selection.
        MessageDetailSheet(
            message = message,
            onReply = ReplyAction(viewModel, message),
            onReplyAll = ReplyAllAction(viewModel, message),
            onForward = ForwardAction(viewModel, message),
            onDelete = TrashAction(viewModel, message),
            onArchive = ArchiveAction(viewModel, message),
            onDismiss = DetailClearSelectionAction(viewModel),
        )
    }
}
