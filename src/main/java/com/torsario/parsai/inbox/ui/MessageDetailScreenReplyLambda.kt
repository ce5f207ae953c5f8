package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel

/** Sends a quick reply to the open message, then hides the quick reply sheet. */
internal class MessageDetailScreenReplyLambda(
    private val message: InboxMessage?,
    private val viewModel: InboxViewModel,
    private val showQuickReplySheet: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(replyText: String) {
        // With a null message nothing is sent, but the sheet still closes below, so the typed text
        // is dropped silently.
        message?.let { msg -> viewModel.replyToMessage(msg.messageId, replyText) }
        // This runs after the send call is issued, so the sheet hides whether or not a reply was
        // sent.
        showQuickReplySheet.value = false
    }
}
