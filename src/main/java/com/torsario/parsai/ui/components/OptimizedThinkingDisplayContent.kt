/*
 * Renders the expanded body of the thinking display. It accepts the AnimatedVisibilityScope its
 * signature requires but never uses it, and lays out the reasoning text under a faint divider.
 */
package com.torsario.parsai.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class OptimizedThinkingDisplayContent(
    private val thinking: String,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Equal 8dp gaps above and below the divider set the reasoning apart from the content
            // above it.
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f))
            Spacer(modifier = Modifier.height(8.dp))
            // The explicit 18sp lineHeight overrides the one from bodySmall. No maxLines is set,
            // so the whole thinking string is shown however long it is.
            Text(
                text = thinking,
                color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.8f),
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
