/*
 * Renders the bold "Favorite Order Sets" title in the theme's titleMedium style. It takes a
 * LazyItemScope so it can fill an item slot of a lazy list.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Static lambda #4 for `OrdersScreen`.
 */
internal object FavoriteOrderSetsHeader {
  @Composable
  operator fun FavoriteOrderSetsHeader.invoke(scope: LazyItemScope) {
    Text("Favorite Order Sets", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
  }
}
