/*
 * Holds a reusable composable lambda that shows an order priority as its display name.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.OrderPriority

private val PriorityLabel: @Composable (OrderPriority) -> Unit = { priority ->
    Text(priority.displayName)
}
