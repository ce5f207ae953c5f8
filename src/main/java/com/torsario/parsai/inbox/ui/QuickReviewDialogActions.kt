/*
 * Builds the button row for stepping through review results, and each button forwards to a
 * callback supplied by the caller. Which buttons appear depends only on currentIndex. The Sign
 * button is bound to currentResult when the row is composed.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage

/**
 * Previous / Skip / Sign actions row for the quick review dialog.
 */
internal class QuickReviewDialogActions(
    private val currentIndex: Int,
    private val onPrevious: () -> Unit,
    private val onSkip: () -> Unit,
    private val onSign: (InboxMessage) -> Unit,
    private val currentResult: InboxMessage
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Previous is left out at index 0. For example, currentIndex 0 shows only Skip and
            // Sign, while 1 shows all three; Skip and Sign appear at every index.
            if (currentIndex > 0) {
                OutlinedButton(
                    onClick = onPrevious,
                    content = QuickReviewPreviousContent
                )
            }
            OutlinedButton(
                onClick = onSkip,
                content = QuickReviewSkipContent
            )
            // QuickReviewSignAction captures the message so the click handler takes no arguments,
            // as onClick requires. A new instance is created each time this row composes.
            Button(
                onClick = QuickReviewSignAction(onSign, currentResult),
                content = QuickReviewSignContent
            )
        }
    }
}
