/*
 * Wraps the attachment callback as a function object that first plays a text-handle-move haptic
 * pulse and then runs the callback, so feedback always comes first.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Provides haptic feedback and invokes the attachment callback.
 */
internal class AttachmentClickAction(
    private val haptic: HapticFeedback,
    private val onAttachment: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onAttachment()
    }
}
