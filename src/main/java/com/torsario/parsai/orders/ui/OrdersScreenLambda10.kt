/*
 * Draws the filled search Material icon with a null content description, so screen readers skip it
 * and rely on nearby text instead.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Static lambda #10 for `OrdersScreen`.
 */
internal object OrdersScreenLambda10 {
  @Composable
  operator fun OrdersScreenLambda10.invoke() {
    Icon(Icons.Default.Search, contentDescription = null)
  }
}
