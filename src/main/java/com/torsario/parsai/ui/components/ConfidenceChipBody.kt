/*
 * Renders a confidence chip by mapping the percentage to a theme color and a spoken level word. It
 * then draws a 20dp rounded Surface with a faint tint of that color and attaches the spoken
 * description. The icon and the number are delegated to ConfidenceChipContent.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

internal class ConfidenceChipBody(
    private val confidence: Int,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Chip color by confidence band
        val color = when {
            // Branches are checked from the top down, so each threshold is a lower bound: 85 gives
            // primary, 65 gives tertiary, 45 gives secondary, and 39 or any negative value falls
            // through to error.
            confidence >= 80 -> MaterialTheme.colorScheme.primary
            confidence >= 60 -> MaterialTheme.colorScheme.tertiary
            confidence >= 40 -> MaterialTheme.colorScheme.secondary
            else -> MaterialTheme.colorScheme.error
        }

        // Confidence level label for screen readers
        val confidenceLevel =
            when {
                confidence >= 80 -> "High"
                confidence >= 60 -> "Good"
                confidence >= 40 -> "Medium"
                else -> "Low"
            }

        Surface(
            modifier = modifier
                .height(
                    20.dp
                )
                .semantics(mergeDescendants = false, properties = remember(confidenceLevel, confidence) {
                    ConfidenceChipDescription(confidenceLevel, confidence)
                }),
            shape = RoundedCornerShape(
                8.dp
            ),
            // Semi-transparent background in the confidence color
            color = color.copy(
                alpha = 0.15f
            )
        ) {
            // Passes the band color so the icon and the number match the tinted background.
            ConfidenceChipContent(color, confidence)()
        }
    }
}
