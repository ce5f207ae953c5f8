/*
 * Order urgencies with label, ARGB color and sortOrder, which ranks STAT 1, URGENT 2, TIMED 3,
 * ROUTINE 4, unlike declaration order.
 */
package com.torsario.parsai.orders

enum class OrderPriority(val displayName: String, val color: Long, val sortOrder: Int) {
    ROUTINE("Routine", 0xFF4CAF50, 4),
    URGENT("Urgent", 0xFFFFA000, 2),
    STAT("STAT", 0xFFF44336, 1),
    TIMED("Timed", 0xFF2196F3, 3)
}
