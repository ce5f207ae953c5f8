/*
 * Draws the badge that wraps the sign-orders button and hands the same state to
 * OrdersScreenBadgeCount for its text.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderUiState

@Composable
fun BoxScope.OrdersScreenBadge(uiState: State<OrderUiState>) {
    Badge(
        content = {
            OrdersScreenBadgeCount(uiState)
        }
    )
}
