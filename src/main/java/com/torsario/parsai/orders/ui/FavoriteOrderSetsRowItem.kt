/*
 * Shows the favorite order sets as a horizontally scrolling row of chips, 12 dp apart, drawn as
 * one lazy-list item; tapping a chip passes that order set to applyOrderSet.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.OrderUiState
import com.torsario.parsai.orders.OrderViewModel

internal class FavoriteOrderSetsRowItem(private val uiState: State<OrderUiState>, private val viewModel: OrderViewModel) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Reading uiState.value during composition subscribes this row, so it recomposes
            // whenever a new favorites list is published.
            items(uiState.value.favoriteOrderSets) { orderSet ->
                OrderSetChip(orderSet) { viewModel.applyOrderSet(orderSet) }
            }
        }
    }
}
