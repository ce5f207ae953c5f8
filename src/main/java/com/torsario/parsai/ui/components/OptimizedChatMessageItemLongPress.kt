/*
 * Long-press handler that gives haptic feedback and then runs the caller's long-press action.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class OptimizedChatMessageItemLongPress(
    private val haptic: HapticFeedback,
    private val onLongPress: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The haptic is requested first, before onLongPress runs.
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onLongPress()
    }
}
