/*
 * On invoke, reads the current pending list and selection, keeps orders whose id is selected, in
 * list order, and sends their (id, type) pairs with the password to batchSign; selected ids no
 * longer pending are dropped.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.PendingOrder

class BatchSignAction(private val viewModel: OrderViewModel, private val pendingSignatures: State<List<PendingOrder>>, private val selectedOrders: MutableState<Set<String>>) :
    (String) -> Unit {
    override fun invoke(password: String) {
        val ordersToSign = pendingSignatures.value
            .filter { it.orderId in selectedOrders.value }
            .map { it.orderId to it.orderType }

        viewModel.batchSign(
            orders = ordersToSign,
            password = password
        )
    }
}
