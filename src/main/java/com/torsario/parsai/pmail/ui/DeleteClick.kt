/*
 * Delete button handler that plays long-press haptics and opens the confirmation dialog instead of
 * deleting right away.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class DeleteClick(
    private val haptics: HapticFeedback,
    private val showDeleteConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        // Only the shared flag is set here; onDelete runs later, through ConfirmDeleteAction, when
        // the user confirms.
        showDeleteConfirm.value = true
    }
}
