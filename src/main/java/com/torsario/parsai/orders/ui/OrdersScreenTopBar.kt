/*
 * Builds the orders screen's top app bar with a fixed title and passes the navigation callbacks
 * and UI state straight through to OrdersScreenActions.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderUiState

@Composable
fun OrdersScreenTopBar(
    onNavigateToOrderHistory: () -> Unit,
    uiState: State<OrderUiState>,
    onNavigateToSignOrders: () -> Unit,
) {
    // The actions slot provides a RowScope, which the OrdersScreenActions extension requires.
    TopAppBar(
        title =
            {
                Text("Orders")
            },
        actions =
            {
                OrdersScreenActions(onNavigateToOrderHistory, uiState, onNavigateToSignOrders)
            },
    )
}
