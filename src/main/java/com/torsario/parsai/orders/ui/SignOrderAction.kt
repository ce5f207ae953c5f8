/*
 * Signs one order with the entered password through signOrder; a null order makes the type fall
 * back to OrderType.LAB, as in BiometricSignAction.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderType
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.PendingOrder

class SignOrderAction(private val viewModel: OrderViewModel, private val orderId: String, private val order: PendingOrder?) :
    (String) -> Unit {
    override fun invoke(password: String) {
        viewModel.signOrder(
            orderId = orderId,
            orderType = order?.orderType ?: OrderType.LAB,
            password = password
        )
    }
}
