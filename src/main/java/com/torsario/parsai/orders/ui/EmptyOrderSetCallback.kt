/*
 * A callback that accepts an order set and does nothing with it.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderSet

object EmptyOrderSetCallback : (OrderSet) -> Unit {
    override fun invoke(orderSet: OrderSet) {}
}
