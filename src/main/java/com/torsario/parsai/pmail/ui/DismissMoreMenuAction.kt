/*
 * Closes the more menu by clearing its shared flag; MoreMenuItems uses it as the Print entry's
 * click action.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class DismissMoreMenuAction(
    private val showMoreMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMoreMenu.value = false
    }
}
