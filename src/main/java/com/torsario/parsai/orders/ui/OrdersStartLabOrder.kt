/*
 * Returns a callback that starts a lab order, then navigates to the lab screen.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

fun OrdersStartLabOrder(
    viewModel: OrderViewModel,
    onNavigateToLabOrder: () -> Unit,
): () -> Unit =
    {
        viewModel.startLabOrder()
        onNavigateToLabOrder()
    }
