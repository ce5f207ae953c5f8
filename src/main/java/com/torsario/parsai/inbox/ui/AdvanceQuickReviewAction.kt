/*
 * Closes the quick review by clearing the shared visibility flag and leaves the review index
 * unchanged.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

/**
 * Quick review: closes the review.
 */
internal class DismissQuickReviewAction(
    private val showQuickReview: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showQuickReview.value = false
    }
}
