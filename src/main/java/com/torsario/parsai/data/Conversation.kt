package com.torsario.parsai.data

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Entity representing a single conversation.
 */
@Stable
@Entity
data class Conversation(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    @ColumnInfo
    val title: String = "New Conversation",
    @ColumnInfo
    val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo
    val updatedAt: Long = System.currentTimeMillis(),
    @ColumnInfo
    val model: String = "auto",
    @ColumnInfo
    val messageCount: Int = 0
)
