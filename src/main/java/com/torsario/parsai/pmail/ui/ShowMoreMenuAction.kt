/*
 * Opens the more menu by setting the shared showMoreMenu flag to true.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class ShowMoreMenuAction(
    private val showMoreMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMoreMenu.value = true
    }
}
