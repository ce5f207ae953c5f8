package com.torsario.parsai.ui.components

import androidx.compose.runtime.MutableState

/**
 * Precondition: levels holds at least barCount entries and barCount is at least 1, or the indexing
 * below throws.
 */
class AudioLevelIndicatorShiftLevels(
    private val barCount: Int,
    private val levels: List<MutableState<Float>>,
    private val audioLevel: Float,
) {
    fun shiftLevels() {
        // Move every bar one slot along, then put the newest level in the first bar
        for (i in barCount - 1 downTo 1) {
            levels[i].value = levels[i - 1].value
        }
        levels[0].value = audioLevel
    }
}
