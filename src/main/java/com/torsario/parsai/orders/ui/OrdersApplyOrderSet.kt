/*
 * Builds a no-argument callback that applies the given order set only when it is invoked.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderSet
import com.torsario.parsai.orders.OrderViewModel

fun OrdersApplyOrderSet(
    viewModel: OrderViewModel,
    orderSet: OrderSet,
): () -> Unit =
    {
        viewModel.applyOrderSet(orderSet)
    }
