/*
 * Renders one dropdown menu item for each OrderSetCategory. Clicking an item writes that category
 * into the selectedCategory state and sets expanded to false, so the menu closes after every
 * choice.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torsario.parsai.orders.OrderSetCategory

internal class CategoryMenuItems(
    private val selectedCategory: MutableState<OrderSetCategory>,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val entries = OrderSetCategory.entries
        // Items appear in the enum's declaration order, because entries follows that order.
        for (category in entries) {
            DropdownMenuItem(
                text = { Text(category.displayName) },
                onClick = {
                    selectedCategory.value = category
                    expanded.value = false
                }
            )
        }
    }
}
