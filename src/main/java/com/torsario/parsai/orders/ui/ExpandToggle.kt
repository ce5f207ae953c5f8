package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class ExpandToggle(
    private val expanded: MutableState<Boolean>
) : (Boolean) -> Unit {
    // Flips the current state; the requested value is not used.
    override fun invoke(value: Boolean) {
        CategoryDropdown.setExpanded(expanded, CategoryDropdown.isExpanded(expanded).not())
    }
}
