/*
 * Forward button handler that plays long-press haptic feedback and then calls the forward callback
 * it was given.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class ForwardClick(
    private val haptics: HapticFeedback,
    private val onForward: () -> Unit
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        onForward()
    }
}
