/*
 * A voice button click handler that plays LongPress haptic feedback before calling onClick, so the
 * vibration fires even if onClick throws.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class VoiceButtonClickAction(
    private val haptic: HapticFeedback,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(hapticFeedbackType = HapticFeedbackType.LongPress)
        onClick()
    }
}
