/*
 * Hides the more menu by setting the shared showMoreMenu flag to false.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class HideMoreMenuAction(
    private val showMoreMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMoreMenu.value = false
    }
}
