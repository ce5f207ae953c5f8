/*
 * Draws the read-only field that shows the current specimen type, with the dropdown menu anchored
 * to it. The field's icon and the menu share the expanded flag passed in, and the menu shows only
 * while that flag is true. The text comes from labState, so it changes only when that state does.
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
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.OrderViewModel

internal class LabOrderSpecimenField(
    private val labState: State<LabOrderState>,
    private val expanded: MutableState<Boolean>,
    private val viewModel: OrderViewModel,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // The field is readOnly and its change callback is IgnoreStringChange, so typing cannot
        // alter it; menuAnchor in the dropdown scope ties the menu's position to this field.
        OutlinedTextField(
            value = labState.value.specimenType.displayName,
            onValueChange = IgnoreStringChange,
            modifier = with(scope) { Modifier.fillMaxWidth().menuAnchor() },
            readOnly = true,
            label = LabOrderScreenLambda14,
            trailingIcon = { TrailingIconSlot(expanded)() },
        )
        // The dismiss callback is remembered once and holds the same flag as the field, so outside
        // taps go to CloseDropdownAction for this dropdown.
        scope.ExposedDropdownMenu(
            expanded = LabOrderSpecimenDropdown.isExpanded(expanded),
            onDismissRequest = remember { CloseDropdownAction(expanded) },
            content = { LabOrderSpecimenMenu(viewModel, expanded)(this) },
        )
    }
}
