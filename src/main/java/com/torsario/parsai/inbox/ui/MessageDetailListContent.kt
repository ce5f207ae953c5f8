package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxThread
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MessageAction

/**
 * Builds the LazyListScope content for the message detail screen.
 *
 * When [thread] holds more than one message, the whole conversation is listed
 * with the current message marked; otherwise only the message body is shown.
 */
internal fun LazyListScope.addMessageDetailItems(
    message: InboxMessage,
    thread: InboxThread?,
    viewModel: InboxViewModel,
    onPatientClick: (patientId: String) -> Unit
) {
    // ── Message header ──────────────────────────────────────────────────────
    item { MessageHeader(message, onPatientClick = { message.patientId?.let(onPatientClick) }) }

    // ── Conversation thread section ─────────────────────────────────────────
    if (thread != null && thread.messages.size > 1) {
        // A thread with exactly one message takes the else branch, so MessageBody is only added
        // when the conversation list is not shown.
        item {
            // The title count comes from messageCount, while the rows below come from messages, so
            // the two numbers can differ if those fields disagree.
            Text(
                text = "Conversation (${thread.messageCount} messages)",
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
        // Every message of the thread, with the current one marked
        items(count = thread.messages.size) { idx ->
            val threadMessage = thread.messages[idx]
            // Rows are matched by messageId, so no row is marked if the current message is missing
            // from the thread, and every row sharing its id is marked.
            ThreadMessageItem(
                message   = threadMessage,
                isCurrent = threadMessage.messageId == message.messageId
            )
        }
    } else {
        // No thread history — just show the message body
        item { MessageBody(message) }
    }

    // ── Attachments ─────────────────────────────────────────────────────────
    if (message.attachmentCount > 0) {
        // The section is left out when attachmentCount is zero or negative.
        item { AttachmentsSection(message) }
    }

    // ── Related actions ─────────────────────────────────────────────────────
    item {
        RelatedActions(
            message = message,
            onAction = { action ->
                when (action) {
                    // Only SIGN, COSIGN and COMPLETE reach the view model; any other action falls
                    // to the else branch and does nothing here.
                    MessageAction.SIGN     -> viewModel.signMessage(message.messageId)
                    MessageAction.COSIGN   -> viewModel.cosignMessage(message.messageId)
                    MessageAction.COMPLETE -> viewModel.markAsComplete(message.messageId)
                    else -> Unit
                }
            }
        )
    }
}
