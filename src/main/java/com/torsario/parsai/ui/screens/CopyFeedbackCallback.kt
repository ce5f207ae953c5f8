/*
 * Gives feedback for a copy action: a TextHandleMove haptic tick followed by a short toast shown
 * on the supplied context.
 */
package com.torsario.parsai.ui.screens

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class CopyFeedbackCallback(
    private val haptic: HapticFeedback,
    private val context: Context,
) {
    /**
     * Toast.makeText needs a thread with a Looper, so call this from the main thread.
     */
    operator fun invoke(text: String) {
        // Provide tactile feedback
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)

        // Simple toast for copy confirmation
        android.widget.Toast
            .makeText(context, "Copied to clipboard", android.widget.Toast.LENGTH_SHORT)
            .show()
    }
}
