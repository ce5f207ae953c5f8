/*
 * Reply-all button handler that plays long-press haptic feedback and then calls the reply-all
 * callback it was given.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class ReplyAllClick(
    private val haptics: HapticFeedback,
    private val onReplyAll: () -> Unit
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        onReplyAll()
    }
}
