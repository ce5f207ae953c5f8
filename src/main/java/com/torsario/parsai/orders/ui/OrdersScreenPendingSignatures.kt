/*
 * Shows the pending-signatures card as a lazy-list item, passing the total pending count and,
 * separately, how many of those orders have STAT priority.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.OrderUiState

/**
 * For example, three pending orders with one marked STAT give pendingCount 3 and statCount 1.
 */
@Composable
fun LazyItemScope.OrdersScreenPendingSignatures(
    uiState: State<OrderUiState>,
    onNavigateToSignOrders: () -> Unit,
) {
    // Pending signatures alert
    PendingSignaturesCard(
        pendingCount = uiState.value.pendingOrders.size,
        onSignClick = onNavigateToSignOrders,
        statCount = uiState.value.pendingOrders.count { it.priority == OrderPriority.STAT },
    )
}
