/*
 * Draws the voice button's icon, tinted according to the recording, streaming and text state.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

private class VoiceButtonIconContent(
    private val buttonIcon: ImageVector,
    private val contentDescription: String,
    private val isRecording: Boolean,
    private val isStreaming: Boolean,
    private val hasText: Boolean,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The first true branch wins, so recording or streaming gives white even when hasText is
        // set. For example, isStreaming=true with hasText=true yields Color.White, and all three
        // false yields onPrimaryContainer.
        val iconTint = when {
            isRecording || isStreaming -> Color.White
            hasText -> MaterialTheme.colorScheme.onPrimary
            else -> MaterialTheme.colorScheme.onPrimaryContainer
        }
        Icon(
            imageVector = buttonIcon,
            contentDescription = contentDescription,
            tint = iconTint,
        )
    }
}
