/*
 * Closes the more menu by clearing its shared flag; MoreMenuItems uses it for the encryption
 * entry.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class DismissMoreMenuAfterToggle(
    private val showMoreMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMoreMenu.value = false
    }
}
