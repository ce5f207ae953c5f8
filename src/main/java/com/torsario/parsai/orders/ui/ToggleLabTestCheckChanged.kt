/*
 * Checkbox change callback that toggles the test in the view model using the isSelected value
 * captured at construction rather than the checked argument.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderViewModel

class ToggleLabTestCheckChanged(
    private val isSelected: Boolean,
    private val viewModel: OrderViewModel,
    private val test: LabTest
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (isSelected) {
            viewModel.removeLabTest(test)
        } else {
            viewModel.addLabTest(test)
        }
    }
}
