package com.torsario.parsai.offline

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for a queued outgoing message; id is the primary key, so inserting an existing id
 * replaces the stored row.
 */
@Entity
data class PendingMessage(
    @PrimaryKey val id: String,
    val conversationId: String,
    val content: String,
    val messageType: PendingMessageType,
    val createdAt: Long,
    val retryCount: Int,
    val maxRetries: Int,
    val priority: Int,
    val status: PendingMessageStatus,
    val errorMessage: String?,
    val expiresAt: Long,
    val imageData: String?,
    val metadata: String?
)
