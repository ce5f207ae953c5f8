/*
 * Click handler that plays long-press haptic feedback and then runs the archive callback it was
 * given.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class ArchiveClick(
    private val haptics: HapticFeedback,
    private val onArchive: () -> Unit
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        onArchive()
    }
}
