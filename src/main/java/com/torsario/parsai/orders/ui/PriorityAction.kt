/*
 * Turns one fixed priority into a no-argument callback that, when invoked, sends that priority to
 * the view model's lab order update.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.OrderViewModel

internal class PriorityAction(private val viewModel: OrderViewModel,
    private val priority: OrderPriority) : () -> Unit {
    override fun invoke() {
            viewModel.updateLabOrderDetails(priority = priority )
    }
}
