/*
 * Calls onApplyOrderSet only when the state holds a non-null appliedOrderSet, reading the value
 * once per call.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.State

suspend fun orderSetApplyEffect(
    onApplyOrderSet: () -> Unit,
    uiState: State<com.torsario.parsai.orders.OrderUiState>
) {
    if (uiState.value.appliedOrderSet != null) {
        onApplyOrderSet()
    }
}
