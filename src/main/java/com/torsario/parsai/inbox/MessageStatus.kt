package com.torsario.parsai.inbox

/**
 * Status options for inbox messages
 */
enum class MessageStatus {
    /**
     * Entries come in rough workflow order; signing moves a message to PENDING_COSIGN or
     * COMPLETED.
     */
    UNREAD,
    READ,
    IN_PROGRESS,
    PENDING_SIGNATURE,
    PENDING_COSIGN,
    ROUTED,
    COMPLETED,
    DEFERRED,
    CANCELLED,
    ARCHIVED
}
