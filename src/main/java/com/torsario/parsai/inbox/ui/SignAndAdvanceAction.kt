package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel

/**
 * Quick review: signs the shown result, then moves to the next unread result
 * or closes the review after the last one.
 */
internal class SignAndAdvanceAction(
    private val viewModel: InboxViewModel,
    private val resultMessages: List<InboxMessage>,
    private val quickReviewIndex: MutableState<Int>,
    private val showQuickReview: MutableState<Boolean>,
) : (InboxMessage) -> Unit {
    override fun invoke(message: InboxMessage) {
        // Signing comes first, but the unread filter below still reads the list given at
        // construction, so the signed result is counted unless that list changes.
        viewModel.signMessage(message.messageId)
        val nextUnread =
            resultMessages.filter { !it.isRead }
        // The review closes rather than moving past the last unread index; an empty list closes it
        // at once.
        if (quickReviewIndex.value < nextUnread.size - 1) {
            quickReviewIndex.value = quickReviewIndex.value + 1
        } else {
            showQuickReview.value = false
        }
    }
}
