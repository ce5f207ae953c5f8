/*
 * Lists order states, each paired with a display label and a packed color held in a Long.
 */
package com.torsario.parsai.orders

enum class OrderStatus(val displayName: String, val color: Long) {
    DRAFT("Draft", 0xFF9E9E9E),
    PENDING("Pending Signature", 0xFFFFA000),
    SIGNED("Signed", 0xFF2196F3),
    SENT("Sent", 0xFF4CAF50),
    COMPLETED("Completed", 0xFF00C853),
    CANCELLED("Cancelled", 0xFFF44336)
}
