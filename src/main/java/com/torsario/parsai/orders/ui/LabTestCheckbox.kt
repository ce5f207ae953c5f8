/*
 * Shows a checkbox whose tick comes from the isSelected flag passed in; a change adds or removes
 * the test through the view model, and the tick moves only when a new flag is passed.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderViewModel

class LabTestCheckbox(
    private val isSelected: Boolean,
    private val viewModel: OrderViewModel,
    private val test: LabTest
) {
    @Composable
    operator fun invoke() {
        Checkbox(
            checked = isSelected,
            onCheckedChange = ToggleLabTestCheckChanged(isSelected, viewModel, test)
        )
    }
}
