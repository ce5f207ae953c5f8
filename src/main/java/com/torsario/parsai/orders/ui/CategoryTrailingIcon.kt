/*
 * Draws the exposed-dropdown trailing icon, passing it the expanded flag read through
 * CategoryDropdown.isExpanded from the state given at construction.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CategoryTrailingIcon(
    private val expanded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = CategoryDropdown.isExpanded(expanded)
        )
    }
}
