/*
 * Opens the priority dropdown after a long-press haptic pulse by setting the menu's visibility
 * flag, which the close action and item clicks reset to false.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class OpenPriorityMenuAction(
    private val haptics: HapticFeedback,
    private val showPriorityMenu: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        showPriorityMenu.value = true
    }
}
