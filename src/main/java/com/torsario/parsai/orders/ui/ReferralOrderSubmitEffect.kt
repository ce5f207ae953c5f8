/*
 * Reacts to a successful order creation by calling onSubmit and then clearing the view model's
 * success flags.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderUiState
import com.torsario.parsai.orders.OrderViewModel

internal class ReferralOrderSubmitEffect(
    private val onSubmit: () -> Unit,
    private val viewModel: OrderViewModel,
    private val uiState: State<OrderUiState>
) {
    fun submitIfSucceeded() {
        if (uiState.value.orderCreatedSuccess) {
            onSubmit()
            // Clearing the flag after onSubmit stops a later check from firing onSubmit again.
            viewModel.clearSuccessFlags()
        }
    }
}
