package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Static lambda #12 for `OrdersScreen`.
 */
internal object OrdersScreenLambda12 {
  /**
   * Icon with a null description, so whatever button holds it must supply the spoken label.
   */
  @Composable
  operator fun OrdersScreenLambda12.invoke() {
    Icon(Icons.Default.FolderOpen, null)
  }
}
