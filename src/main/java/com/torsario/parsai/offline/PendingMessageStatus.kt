/*
 * Lifecycle values for a queued message's status column.
 */
package com.torsario.parsai.offline

enum class PendingMessageStatus {
    PENDING,
    SENDING,
    SENT,
    FAILED,
    EXPIRED,
    CANCELLED
}
