/*
 * Wraps onSend in a no-argument function value that uses the given HapticFeedback for tactile
 * confirmation.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.jvm.internal.Lambda

/**
 * Plays a [HapticFeedbackType.LongPress] pulse, then sends the message.
 */
private class SendLongPressAction(
    private val haptics: HapticFeedback,
    private val onSend: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        // onSend runs only after performHapticFeedback returns, so the pulse comes before any send
        // work starts.
        onSend()
    }
}
