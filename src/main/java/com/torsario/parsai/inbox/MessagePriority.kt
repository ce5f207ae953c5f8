/*
 * Lists the priority levels, each with a label and a colour held as a Long.
 */
package com.torsario.parsai.inbox

/**
 * Priority levels
 */
enum class MessagePriority(val displayName: String, val color: Long) {
    ROUTINE("Routine", 0xFF4CAF50),
    URGENT("Urgent", 0xFFFF9800),
    STAT("STAT", 0xFFF44336)
}
