/*
 * Renders the plain text "Orders" with default Text styling, so it takes on whatever text style
 * its caller provides.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Static lambda #1 for `OrdersScreen`.
 */
internal object OrdersScreenLambda1 {
  @Composable
  operator fun OrdersScreenLambda1.invoke() {
    Text("Orders")
  }
}
