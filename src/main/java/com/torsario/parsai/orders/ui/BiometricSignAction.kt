/*
 * Starts biometric signing of one order through signWithBiometric, taking the type from the given
 * order, or OrderType.LAB when the order is null.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderType
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.PendingOrder

class BiometricSignAction(private val viewModel: OrderViewModel, private val orderId: String, private val order: PendingOrder?) :
    () -> Unit {
    override fun invoke() {
        viewModel.signWithBiometric(
            orderId = orderId,
            orderType = order?.orderType ?: OrderType.LAB
        )
    }
}
