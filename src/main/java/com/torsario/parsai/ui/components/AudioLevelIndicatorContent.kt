/*
 * Captures a level, listening flag, modifier and bar count. Its composable invoke forwards them to
 * AudioLevelIndicator, passing audioLevel as level and isListening as isActive.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AudioLevelIndicatorContent(
    private val audioLevel: Float,
    private val isListening: Boolean,
    private val modifier: Modifier,
    private val barCount: Int,
) {
    @Composable
    fun invoke() =
        AudioLevelIndicator(
            level = audioLevel,
            isActive = isListening,
            modifier = modifier,
            barCount = barCount,
        )
}
