/*
 * Stores fetched order sets in UI state, deriving favorites as the first five used more than three
 * times and recents as the five most recently used.
 */
package com.torsario.parsai.orders

internal fun OrderViewModel.applyOrderSets(fetchedOrderSets: List<OrderSet>) {
        val current = _uiState.value
        _uiState.value = current.copy(
            orderSets = fetchedOrderSets,
            favoriteOrderSets = fetchedOrderSets.filter { it.usageCount > 3 }.take(5),
            recentOrderSets = fetchedOrderSets.sortedByDescending { it.lastUsed }.take(5)
        )
    }
