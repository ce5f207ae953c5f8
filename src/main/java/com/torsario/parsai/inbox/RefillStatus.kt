/*
 * States a refill request can be in; it carries no display labels.
 */
package com.torsario.parsai.inbox

/**
 * Refill request status
 */
enum class RefillStatus {
    PENDING,
    APPROVED,
    DENIED,
    SENT_TO_PHARMACY,
    NEEDS_APPOINTMENT,
    NEEDS_LABS,
    COMPLETED
}
