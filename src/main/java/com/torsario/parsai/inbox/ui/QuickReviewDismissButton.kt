/*
 * Wraps onDismiss in a text button whose content is QuickReviewCloseContent, so a dismiss action
 * can be passed around as a composable object.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class QuickReviewDismissButton(
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = QuickReviewCloseContent
        )
    }
}
