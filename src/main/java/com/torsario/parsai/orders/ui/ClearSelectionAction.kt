/*
 * Clears the order-set selection by setting the shared state to null when invoked.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

import com.torsario.parsai.orders.OrderSet

class ClearSelectionAction(private val selectedOrderSet: MutableState<OrderSet?>) : () -> Unit {
    override fun invoke() {
        selectedOrderSet.value = null
    }
}
