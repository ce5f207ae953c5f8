/*
 * Opens the template dialog after a long-press haptic pulse by setting its shared flag to true;
 * the close and apply actions set it back to false.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class OpenTemplateDialogAction(
    private val haptics: HapticFeedback,
    private val showTemplateDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        showTemplateDialog.value = true
    }
}
