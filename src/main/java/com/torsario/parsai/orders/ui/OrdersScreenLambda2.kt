/*
 * Draws the filled edit Material icon with "Sign Orders" as its content description, the label
 * screen readers announce for it.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Static lambda #2 for `OrdersScreen`.
 */
internal object OrdersScreenLambda2 {
  @Composable
  operator fun OrdersScreenLambda2.invoke() {
    Icon(Icons.Default.Edit, "Sign Orders")
  }
}
