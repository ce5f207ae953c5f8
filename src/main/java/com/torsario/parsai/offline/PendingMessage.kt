/*
 * Room row for one queued outgoing message: content, type, retry counters, priority, status and
 * expiry, keyed by a string id.
 */
package com.torsario.parsai.offline

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no table name given, the table is called PendingMessage, which is the name the DAO queries
 * use.
 */
@Entity
data class PendingMessage(
    @JvmField
    @PrimaryKey val id: String,
    @JvmField
    val conversationId: String,
    @JvmField
    val content: String,
    @JvmField
    val messageType: PendingMessageType,
    @JvmField
    val createdAt: Long,
    @JvmField
    val retryCount: Int,
    @JvmField
    val maxRetries: Int,
    @JvmField
    val priority: Int,
    @JvmField
    val status: PendingMessageStatus,
    @JvmField
    val errorMessage: String?,
    @JvmField
    val expiresAt: Long,
    @JvmField
    val imageData: String?,
    @JvmField
    val metadata: String?
)
