/*
 * Wraps onSaveDraft in a no-argument function value that can serve as a click handler.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.jvm.internal.Lambda

/** Plays a LongPress haptic pulse, then saves the draft. */
private class SaveDraftLongPressAction(
    private val haptics: HapticFeedback,
    private val onSaveDraft: () -> Unit,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        // The pulse is triggered first, so it has already played even if onSaveDraft throws.
        onSaveDraft()
    }
}
