/*
 * Draws the filled folder-open Material icon with a null content description, so accessibility
 * services treat it as decorative and skip it.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Static lambda #12 for `OrdersScreen`.
 */
internal object BrowseOrderSetsIcon {
  @Composable
  operator fun BrowseOrderSetsIcon.invoke() {
    Icon(Icons.Default.FolderOpen, null)
  }
}
