/*
 * Stores one chat message as a Room table row keyed by a UUID string; conversationId groups rows
 * and timestamp orders them in the DAO queries.
 */
package com.torsario.parsai.data

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Defaults are evaluated when the object is built, so id is a fresh UUID and timestamp is the
 * current epoch milliseconds; two messages built in the same millisecond share a timestamp, which
 * then does not fix their order.
 */
@Stable
@Entity
data class ChatMessage(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    @ColumnInfo
    val conversationId: String,
    @ColumnInfo
    val role: MessageRole,
    @ColumnInfo
    val content: String,
    @ColumnInfo
    val timestamp: Long = System.currentTimeMillis(),
    @ColumnInfo
    val model: String? = null,
    @ColumnInfo
    val attachments: List<Attachment>? = null,
    @ColumnInfo
    val isVoice: Boolean = false,
    @ColumnInfo
    val audioUrl: String? = null,
    @ColumnInfo
    val imageUrls: List<String>? = null,
    @ColumnInfo
    val videoUrl: String? = null,
    @ColumnInfo
    val reasoningMetadata: ReasoningMetadata? = null,
)
