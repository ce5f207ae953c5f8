/*
 * Room queries on the PendingMessage table that read and count the send queue, add or overwrite
 * rows, purge rows by time, and set a row's status by id.
 */
package com.torsario.parsai.offline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PendingMessageDao {
    /**
     * Returns PENDING and FAILED rows, lowest priority number first, with ties going to the oldest
     * createdAt.
     */
    @Query("SELECT * FROM PendingMessage WHERE status = 'PENDING' OR status = 'FAILED' ORDER BY priority ASC, createdAt ASC")
    suspend fun getAllPending(): List<PendingMessage>

    /**
     * Counts PENDING rows only, and Room emits a new count whenever the table changes.
     */
    @Query("SELECT COUNT(*) FROM PendingMessage WHERE status = 'PENDING'")
    fun observeAll(): Flow<Int>

    /**
     * A row whose id already exists is overwritten rather than added again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: PendingMessage)

    @Query("DELETE FROM PendingMessage WHERE expiresAt < :timestamp")
    suspend fun deleteExpiredBefore(timestamp: Long)

    @Query("DELETE FROM PendingMessage WHERE createdAt < :timestamp")
    suspend fun deleteCreatedBefore(timestamp: Long)

    @Query(
        "SELECT COUNT(*) FROM PendingMessage WHERE status = 'PENDING' OR status = 'FAILED'"
    )
    suspend fun countPending(): Int

    /**
     * Each call adds one to retryCount and stores the given error text.
     */
    @Query(
        "UPDATE PendingMessage SET status = 'FAILED', retryCount = " +
            "retryCount + 1, errorMessage = :errorMessage WHERE id = :id"
    )
    suspend fun markAsFailed(id: String, errorMessage: String)

    @Query("UPDATE PendingMessage SET status = 'PROCESSING' WHERE id = :id")
    suspend fun markAsProcessing(id: String)

    @Query("UPDATE PendingMessage SET status = 'COMPLETED' WHERE id = :id")
    suspend fun markAsCompleted(id: String)
}
