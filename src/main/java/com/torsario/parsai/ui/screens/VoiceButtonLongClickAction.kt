/*
 * A long-click handler for the voice button that plays LongPress haptic feedback and then calls
 * onLongClick, with no other work.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class VoiceButtonLongClickAction(
    private val haptic: HapticFeedback,
    private val onLongClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(hapticFeedbackType = HapticFeedbackType.LongPress)
        onLongClick()
    }
}
