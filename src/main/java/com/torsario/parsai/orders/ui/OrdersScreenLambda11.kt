/*
 * Draws the filled clear Material icon with "Clear" as its content description, the label screen
 * readers announce for it.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Static lambda #11 for `OrdersScreen`.
 */
internal object OrdersScreenLambda11 {
  @Composable
  operator fun OrdersScreenLambda11.invoke() {
    Icon(Icons.Default.Clear, "Clear")
  }
}
