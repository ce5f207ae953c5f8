/*
 * Replaces the pending orders in UI state, leaving other fields unchanged.
 */
package com.torsario.parsai.orders

internal fun OrderViewModel.applyPendingOrders(pending: List<PendingOrder>) {
        _uiState.value = _uiState.value.copy(pendingOrders = pending)
    }
