/*
 * Room access to Conversation rows: a Flow of all rows with the most recent updatedAt first, plus
 * lookup, insert, update and delete by entity or id.
 */
package com.torsario.parsai.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for conversation records in the local Room database.
 */
@Dao
interface ConversationDao {
    @Query("SELECT * FROM Conversation ORDER BY updatedAt DESC")
    fun getAllConversations(): Flow<List<Conversation>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM Conversation WHERE id = :id")
    suspend fun getConversation(id: String): Conversation?

    @Insert
    suspend fun insert(conversation: Conversation)

    @Update
    suspend fun update(conversation: Conversation)

    /**
     * Deletes by key alone, so no loaded entity is needed; an unknown id deletes nothing.
     */
    @Query("DELETE FROM Conversation WHERE id = :id")
    suspend fun deleteById(id: String)

    @Delete
    suspend fun delete(conversation: Conversation)
}
