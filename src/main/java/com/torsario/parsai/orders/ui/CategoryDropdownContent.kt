/*
 * Renders the inside of an exposed dropdown box for choosing an order-set category. It shows a
 * read-only outlined field with the current category's display name, and a menu whose items come
 * from CategoryMenuItems. The selection and the open/closed flag are MutableState objects passed
 * in by the caller, so this class only reads and writes shared state and never creates its own.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.OrderSetCategory

@OptIn(ExperimentalMaterial3Api::class)
internal class CategoryDropdownContent(
    private val selectedCategory: MutableState<OrderSetCategory>,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        val displayName = this.selectedCategory.value.displayName
        // menuAnchor can only be called inside ExposedDropdownMenuBoxScope, hence with(scope); it
        // links the field to the menu so the menu opens from and lines up with it.
        val modifier = with(scope) { Modifier.fillMaxWidth().menuAnchor() }
        // Read-only field that anchors the category menu
        OutlinedTextField(
            value = displayName,
            onValueChange = IgnoreStringChange,
            modifier = modifier,
            readOnly = true,
            label = { Text("Category") },
            trailingIcon = { TrailingIconSlot(expanded)() }
        )
        // Menu visibility follows expanded.value. The remembered dismiss action keeps one callback
        // instance across recompositions.
        scope.ExposedDropdownMenu(
            expanded = this.expanded.value,
            onDismissRequest = remember { CloseDropdownAction(expanded) },
            content = { CategoryMenuItems(selectedCategory, expanded)(this) }
        )
    }
}
