package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

import com.torsario.parsai.inbox.InboxMessage

/**
 * Quick review: moves to the next unread result, or closes the review after the last one.
 */
internal class AdvanceQuickReviewAction(
    private val resultMessages: List<InboxMessage>,
    private val quickReviewIndex: MutableState<Int>,
    private val showQuickReview: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The unread count is taken on each call from the list given at construction.
     */
    override fun invoke() {
        val unread =
            resultMessages.filter { !it.isRead }
        // With 3 unread results, indexes 0 and 1 advance; at index 2 the review closes instead.
        if (quickReviewIndex.value < unread.size - 1) {
            quickReviewIndex.value = quickReviewIndex.value + 1
        } else {
            showQuickReview.value = false
        }
    }
}
