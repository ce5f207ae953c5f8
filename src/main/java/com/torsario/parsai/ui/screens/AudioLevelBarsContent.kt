/*
 * Draws a level meter as a row of 20 thin bars. Each bar compares the constructor's amplitude with
 * its own threshold and is either lit or dimmed. The class is itself a composable lambda, so a
 * caller can pass an instance wherever content is expected, and each new amplitude redraws the
 * row. Each bar animates its height toward its new state and takes its color from its position.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Audio level meter: a row of 20 bars, each lit when the amplitude exceeds its threshold.
 */
class AudioLevelBarsContent(
    private val amplitude: Float
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = androidx.compose.ui.Modifier.height(16.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Bar i has threshold i/20, so the thresholds run 0, 0.05 … 0.95. For amplitude 0.5
            // the test 0.5 > i/20 holds for i 0–9, which lights ten bars. Amplitude 0 lights none,
            // and any amplitude above 0.95 lights all twenty.
            repeat(20) { index ->
                val barIndex = index / 20f
                val isActive = amplitude > barIndex
                // Lit bars fill the full 16dp row and dim bars fill 30% of it, with each change
                // tweened over 50 ms.
                val animatedHeight by animateFloatAsState(
                    targetValue = if (isActive) 1f else 0.3f,
                    animationSpec = tween(50),
                    label = "bar$index"
                )
                // Aligning each box to the bottom overrides the row's top alignment, so the bars
                // grow upward from a shared baseline.
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .width(4.dp)
                        .fillMaxHeight(animatedHeight)
                        .align(Alignment.Bottom)
                        .background(
                            when {
                                // Unlit bars use the theme outline at 30% alpha. Lit bars 0–11
                                // take one fixed color, 12–15 a second, and 16–19 red.
                                !isActive -> MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                                index < 12 -> androidx.compose.ui.graphics.Color(0xFF4CAF50)
                                index < 16 -> androidx.compose.ui.graphics.Color(0xFFFFC107)
                                else -> androidx.compose.ui.graphics.Color.Red
                            },
                            shape = RoundedCornerShape(2.dp)
                        )
                )
            }
        }
    }
}
