/*
 * Gives Room access to scribe_sessions, with a Flow that re-emits the full list, most recently
 * updated first, whenever the table changes, plus suspend calls for single reads and writes. The
 * UPDATE queries change only named columns plus updatedAt, which avoids reading and rewriting the
 * whole row.
 */
package com.torsario.parsai.scribe

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ScribeSessionDao {

    @Query("SELECT * FROM scribe_sessions ORDER BY updatedAt DESC")
    fun observeAll(): Flow<List<ScribeSession>>

    @Query("SELECT * FROM scribe_sessions WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): ScribeSession?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(session: ScribeSession)

    @Update
    suspend fun update(session: ScribeSession)

    @Query("DELETE FROM scribe_sessions WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Only updateStatus defaults updatedAt to now; the other column updates require the caller to
     * pass it.
     */
    @Query("UPDATE scribe_sessions SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: String, status: ScribeSessionStatus, updatedAt: Long = System.currentTimeMillis())

    @Query("UPDATE scribe_sessions SET formattedNote = :formattedNote, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateFormattedNote(id: String, formattedNote: String, updatedAt: Long)

    @Query("UPDATE scribe_sessions SET updatedAt = :updatedAt WHERE id = :id")
    suspend fun markUpdated(id: String, updatedAt: Long)

    /**
     * needsSync is stored as an integer, so 1 matches true, and the oldest rows come first.
     */
    @Query("SELECT * FROM scribe_sessions WHERE needsSync = 1 ORDER BY createdAt ASC")
    suspend fun getPendingSync(): List<ScribeSession>
}
