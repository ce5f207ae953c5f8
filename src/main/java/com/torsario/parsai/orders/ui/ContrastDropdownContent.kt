/*
 * Draws the contrast-type picker inside an exposed dropdown box: a read-only text field shows the
 * current type and anchors a menu filled by DropdownMenuItems. The expanded flag is owned by the
 * caller and decides whether the menu shows; the dismiss action and the menu items both receive
 * that same flag.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.ImagingOrderState
import com.torsario.parsai.orders.OrderViewModel

internal class ContrastDropdownContent(
    private val imagingState: State<ImagingOrderState>,
    private val expanded: MutableState<Boolean>,
    private val viewModel: OrderViewModel,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // Because the field is readOnly, typing never reaches onValueChange; the shown value
        // changes only when the view model's state changes.
        OutlinedTextField(
            // Falls back to "IV" while no contrast type has been chosen
            value = imagingState.value.contrastType ?: "IV",
            onValueChange = IgnoreStringChange,
            modifier =
                with(scope) {
                        // menuAnchor is available only on ExposedDropdownMenuBoxScope, so the
                        // modifier is built inside with(scope) to tie the menu's position to this
                        // field.
                        Modifier
                            .fillMaxWidth().menuAnchor()
                },
            label = ContrastTypeLabel,
            trailingIcon =
                { TrailingIconSlot(
                    expanded = expanded,
                )() },
            readOnly = true,
        )
        scope.ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { CloseDropdownAction(expanded = expanded) },
            content = {
                DropdownMenuItems(
                    viewModel = viewModel,
                    expanded = expanded,
                )(this) },
        )
    }
}
