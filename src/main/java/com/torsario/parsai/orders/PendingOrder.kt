package com.torsario.parsai.orders

import java.time.Instant

/**
 * An order waiting for the ordering provider's signature, as listed on the orders and sign screens.
 */
data class PendingOrder(
    val orderId: String,
    val orderType: OrderType,
    val patientName: String,
    val description: String,
    val priority: OrderPriority,
    val orderingProvider: String,
    val createdAt: Instant = Instant.now()
)
