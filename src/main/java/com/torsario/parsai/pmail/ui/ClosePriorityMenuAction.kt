/*
 * Hides the priority dropdown by clearing the visibility flag it shares with the opening action
 * and menu items.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class ClosePriorityMenuAction(
    private val showPriorityMenu: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showPriorityMenu.value = false
    }
}
