/*
 * Clears the lab order by calling removeLabTest once for each test in the selected list that
 * labState holds at the moment of the call.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.State
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.OrderViewModel

/**
 * Lambda class that removes every selected lab test
 */
class ClearLabTestsActionImpl(val labState: State<LabOrderState>, val viewModel: OrderViewModel) : () -> Unit {
    override operator fun invoke() {
        labState.value.selectedTests.forEach { test ->
            viewModel.removeLabTest(test)
        }
    }
}
