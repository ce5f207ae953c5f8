/*
 * Holds the review list, the current position and four callbacks, and composes QuickReviewDialog
 * with them unchanged when invoked. The arguments are passed by position, so their order here must
 * match QuickReviewDialog's parameter order.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

internal class QuickReviewDialogRestart(
    private val results: List<InboxMessage>,
    private val currentIndex: Int,
    private val onDismiss: () -> Unit,
    private val onSign: (InboxMessage) -> Unit,
    private val onSkip: () -> Unit,
    private val onPrevious: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QuickReviewDialog(
            results,
            currentIndex,
            onDismiss,
            onSign,
            onSkip,
            onPrevious
        )
    }
}
