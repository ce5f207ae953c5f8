/*
 * Wraps the auto-listen toggle callback as a function object that plays a text-handle-move haptic
 * pulse before invoking the toggle, so the tap is felt immediately.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Fires haptic feedback and toggles auto-listen mode.
 */
internal class AutoListenToggleAction(
    private val haptic: HapticFeedback,
    private val onAutoListenToggle: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onAutoListenToggle()
    }
}
