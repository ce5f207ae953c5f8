/*
 * Long-press handler for an attachment card that plays long-press haptic feedback and does nothing
 * else.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class AttachmentCardLongPress(private val haptics: HapticFeedback) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
