/*
 * Wraps one fixed laterality as a no-argument callback that, when called, writes it into the
 * imaging order details through the view model.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.Laterality
import com.torsario.parsai.orders.OrderViewModel

private class SetLateralityCallback(
    private val viewModel: OrderViewModel,
    private val laterality: Laterality) : () -> Unit {
    override fun invoke() {
        viewModel.updateImagingOrderDetails(laterality = laterality)
    }
}
