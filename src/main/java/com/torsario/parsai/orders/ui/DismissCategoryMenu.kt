/*
 * A callback that sets the expanded state to false through CategoryDropdown.setExpanded.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class DismissCategoryMenu(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        CategoryDropdown.setExpanded(expanded, false)
    }
}
