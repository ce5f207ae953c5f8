/*
 * Draws the filled history Material icon with "Order History" as its content description, the
 * label screen readers announce for it.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Static lambda #3 for `OrdersScreen`.
 */
internal object OrdersScreenLambda3 {
  @Composable
  operator fun OrdersScreenLambda3.invoke() {
    Icon(Icons.Default.History, "Order History")
  }
}
