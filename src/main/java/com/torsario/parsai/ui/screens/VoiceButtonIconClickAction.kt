/*
 * A click handler for the voice button's icon that plays LongPress haptic feedback and then calls
 * onClick, the same steps as VoiceButtonClickAction.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class VoiceButtonIconClickAction(
    private val haptic: HapticFeedback,
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        haptic.performHapticFeedback(hapticFeedbackType = HapticFeedbackType.LongPress)
        onClick()
    }
}
