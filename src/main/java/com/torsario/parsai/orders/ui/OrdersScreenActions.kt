/*
 * Renders the top bar's trailing actions: a badged sign-orders button shown only while orders are
 * pending, followed by an order history button that is always shown.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderUiState

@Composable
fun RowScope.OrdersScreenActions(
    onNavigateToOrderHistory: () -> Unit,
    uiState: State<OrderUiState>,
    onNavigateToSignOrders: () -> Unit,
) {
    // Sign orders button with pending count badge
    if (uiState.value.pendingOrders.isNotEmpty()) {
        // Reading uiState.value here makes the badged button appear or disappear as pendingOrders
        // changes; when the list is empty, no sign button is drawn.
        BadgedBox(
            badge = {
                OrdersScreenBadge(uiState)
            },
            content = {
                OrdersScreenSignOrdersButton(onNavigateToSignOrders)
            },
        )
    }

    // Comes after the sign button in the row, so it appears to that button's right.
    IconButton(
        onClick = onNavigateToOrderHistory,
        content = {
            Icon(Icons.Default.History, contentDescription = "Order History")
        },
    )
}
