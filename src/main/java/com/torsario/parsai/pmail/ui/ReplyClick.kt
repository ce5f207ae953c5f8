/*
 * Reply button handler that plays long-press haptic feedback and then calls the reply callback it
 * was given.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class ReplyClick(
    private val haptics: HapticFeedback,
    private val onReply: () -> Unit
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        onReply()
    }
}
