package com.torsario.parsai.ui.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Sends the draft on the keyboard action only if there is non-blank text,
 * and fires haptic feedback.
 */
internal class SendOnDoneAction(
    private val text: String,
    private val haptic: HapticFeedback,
    private val onSend: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    /**
     * The text is captured when the action is built, so a stale instance checks an old draft.
     */
    override fun invoke(scope: KeyboardActionScope) {
        // Whitespace-only drafts are ignored silently, with neither haptic feedback nor send.
        if (text.isNotBlank()) {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            onSend()
        }
    }
}
