/*
 * Replaces the order history in UI state, leaving other fields unchanged.
 */
package com.torsario.parsai.orders

internal fun OrderViewModel.applyPatientOrderHistory(history: List<OrderHistoryItem>) {
        _uiState.value = _uiState.value.copy(orderHistory = history)
    }
