/*
 * Runs the quick order search. Typing updates the shared query, two or more characters trigger a
 * view-model search and show the results, and picking a result applies it and resets the search.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderUiState
import com.torsario.parsai.orders.OrderViewModel

@Composable
fun LazyItemScope.OrdersScreenSearch(
    viewModel: OrderViewModel,
    searchQuery: MutableState<String>,
    showSearchResults: MutableState<Boolean>,
    uiState: State<OrderUiState>,
) {
    // Quick order search
    QuickOrderSearch(
        query = searchQuery.value,
        onQueryChange = {
            searchQuery.value = it
            if (it.length >= 2) {
                // For example, typing "c" only hides the results, while "cb" searches and shows
                // them.
                viewModel.searchOrderSets(it)
                showSearchResults.value = true
            } else {
                // Below two characters the result list is empty even if the view model still holds
                // older results, because results depends on showSearchResults.
                showSearchResults.value = false
            }
        },
        results = if (showSearchResults.value) uiState.value.orderSetSearchResults else emptyList(),
        onOrderSetSelected = { orderSet ->
            viewModel.applyOrderSet(orderSet)
            searchQuery.value = ""
            showSearchResults.value = false
        },
    )
}
