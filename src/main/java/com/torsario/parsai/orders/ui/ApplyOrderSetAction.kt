package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

import com.torsario.parsai.orders.OrderSet
import com.torsario.parsai.orders.OrderViewModel

class ApplyOrderSetAction(
    private val viewModel: OrderViewModel,
    private val selectedOrderSet: MutableState<OrderSet?>
) : (OrderSet) -> Unit {
    /**
     * Applies the set as confirmed (only its ticked items) first, then clears the selection, so the
     * chosen set is still held while the view model runs.
     */
    override fun invoke(confirmed: OrderSet) {
        viewModel.applyOrderSet(confirmed)
        selectedOrderSet.value = null
    }
}
