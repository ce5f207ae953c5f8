/*
 * Returns a callback that starts an imaging order in the view model before navigating.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

fun OrdersStartImagingOrder(
    viewModel: OrderViewModel,
    onNavigateToImagingOrder: () -> Unit,
): () -> Unit =
    {
        viewModel.startImagingOrder()
        onNavigateToImagingOrder()
    }
