/*
 * Room queries that add, read, count and delete messages, always scoped to one conversationId
 * except single-row delete.
 */
package com.torsario.parsai.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatMessageDao {
    /**
     * With the default conflict strategy, inserting a message whose id already exists throws.
     */
    @Insert
    suspend fun insert(message: ChatMessage)

    @Insert
    suspend fun insertAll(messages: List<ChatMessage>)

    /**
     * The Flow emits again whenever the table changes, with messages oldest first.
     */
    @Query("SELECT * FROM ChatMessage WHERE conversationId = :conversationId ORDER BY timestamp ASC")
    fun getMessagesForConversation(conversationId: String): Flow<List<ChatMessage>>

    /**
     * Returns newest first, so callers needing chronological order must reverse it; with limit 3
     * and five messages, the last three come back latest first.
     */
    @Query("SELECT * FROM ChatMessage WHERE conversationId = :conversationId ORDER BY timestamp DESC LIMIT :limit")
    suspend fun getRecentMessages(conversationId: String, limit: Int): List<ChatMessage>

    @Query("SELECT COUNT(*) FROM ChatMessage WHERE conversationId = :conversationId")
    suspend fun getMessageCount(conversationId: String): Int

    /**
     * Deletes the row whose primary key matches message.id.
     */
    @Delete
    suspend fun delete(message: ChatMessage)

    @Query("DELETE FROM ChatMessage WHERE conversationId = :conversationId")
    suspend fun deleteConversation(conversationId: String)
}
