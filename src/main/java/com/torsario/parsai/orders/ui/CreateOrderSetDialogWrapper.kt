/*
 * Wraps the create-order-set dialog as a parameterless composable lambda, holding the dismiss and
 * create callbacks and forwarding both unchanged on each invocation.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.OrderSet

private class CreateOrderSetDialogWrapper(
    private val onDismiss: () -> Unit,
    private val onCreate: (OrderSet) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OrderSetComposables.createOrderSetDialog(this.onDismiss, this.onCreate)
    }
}
