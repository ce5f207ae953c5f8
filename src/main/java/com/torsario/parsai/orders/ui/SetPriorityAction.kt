/*
 * Binds one priority to a no-argument callback that writes it into the view model's imaging order
 * details.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.OrderViewModel

internal class SetPriorityAction(
    private val viewModel: OrderViewModel,
    private val priority: OrderPriority,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateImagingOrderDetails(priority = priority)
    }
}
