/*
 * Click callback that removes the test from the view model if it was selected when built, and adds
 * it otherwise.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderViewModel

class ToggleLabTestAction(
    private val isSelected: Boolean,
    private val viewModel: OrderViewModel,
    private val test: LabTest
) : () -> Unit {
    override fun invoke() {
        if (isSelected) {
            viewModel.removeLabTest(test)
        } else {
            viewModel.addLabTest(test)
        }
    }
}
