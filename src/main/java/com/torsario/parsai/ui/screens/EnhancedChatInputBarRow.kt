/*
 * Draws a row of icon buttons for the chat input bar: an auto-listen toggle that appears only
 * while recording, then image and video generation buttons. Each button plays the shared haptic
 * feedback and then calls its own callback. The row keeps no state, so the toggle's look changes
 * only when the caller passes a new isAutoListenEnabled.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Loop
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.outlined.Loop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp

import com.torsario.parsai.ui.theme.AppTheme

@Composable
internal fun EnhancedChatInputBarRow(
    isRecording: Boolean,
    haptic: androidx.compose.ui.hapticfeedback.HapticFeedback,
    onAutoListenToggle: () -> Unit,
    isAutoListenEnabled: Boolean,
    onImageGenerate: () -> Unit,
    onVideoGenerate: () -> Unit,
) {
    // Zero spacing lets the buttons touch, with applyMinTouchTarget setting their hit areas. When
    // recording stops, the toggle's exit animation shrinks it out of the row, so the other two
    // buttons slide left.
    Row(
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Auto-listen toggle, only shown while recording
        AnimatedVisibility(visible = isRecording) {
            // Haptic feedback runs before the callback, so the tap is felt even if the callback
            // does no work.
            IconButton(
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    onAutoListenToggle()
                },
                modifier = AppTheme.applyMinTouchTarget(Modifier),
            ) {
                // Enabled state is shown twice, by filled versus outlined icon and by primary
                // versus onSurfaceVariant tint. The 20dp size keeps it smaller than the other two
                // icons.
                Icon(
                    imageVector = if (isAutoListenEnabled) Icons.Default.Loop else Icons.Outlined.Loop,
                    contentDescription = "Auto-listen",
                    modifier = Modifier.size(20.dp),
                    tint = if (isAutoListenEnabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        /**
         * Image generation button
         */
        IconButton(
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onImageGenerate()
            },
            modifier = AppTheme.applyMinTouchTarget(Modifier),
        ) {
            // No size or tint is given here, so the Material Icon defaults apply, unlike the
            // toggle above.
            Icon(
                imageVector = Icons.Default.Image,
                contentDescription = "Generate image",
            )
        }

        /**
         * Video generation button
         */
        IconButton(
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onVideoGenerate()
            },
            modifier = AppTheme.applyMinTouchTarget(Modifier),
        ) {
            Icon(
                imageVector = Icons.Default.Movie,
                contentDescription = "Generate video",
            )
        }
    }
}
