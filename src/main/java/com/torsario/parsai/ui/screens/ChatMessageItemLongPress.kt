package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Long-press callback for ChatMessageItem: haptic feedback, then the caller's handler.
 */
class ChatMessageItemLongPress(
    private val haptic: HapticFeedback,
    private val onLongPress: () -> Unit
) : () -> Unit {
    /**
     * Haptic feedback runs before the handler so the feedback is not delayed by whatever the
     * handler does.
     */
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onLongPress()
    }
}
