/*
 * Room data access for MailMessage rows. The observe, folder and count queries return Flows that
 * Room re-emits whenever the table changes, while the suspend methods write or delete single rows.
 * Folder views and unread counts therefore refresh on their own after insert, move, star, read or
 * delete calls.
 */
package com.torsario.parsai.pmail

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

// ─── DAO ──────────────────────────────────────────────────────────────────

@Dao
interface MailMessageDao {
    @Query("SELECT * FROM MailMessage WHERE id = :id")
    fun observeById(id: String): Flow<MailMessage?>

    /**
     * REPLACE means that inserting a message whose id already exists overwrites the stored row, so
     * this call also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: MailMessage)

    @Query("SELECT * FROM MailMessage WHERE folder = :folder ORDER BY timestamp DESC")
    fun observeFolder(folder: MailFolder): Flow<List<MailMessage>>

    @Query("UPDATE MailMessage SET folder = :folder WHERE id = :id")
    suspend fun moveToFolder(id: String, folder: MailFolder)

    @Query("DELETE FROM MailMessage WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Only sets the flag; no method here clears it again.
     */
    @Query("UPDATE MailMessage SET isRead = 1 WHERE id = :id")
    suspend fun markAsRead(id: String)

    @Query("UPDATE MailMessage SET isStarred = :starred WHERE id = :id")
    suspend fun setStarred(id: String, starred: Boolean)

    @Query("SELECT COUNT(*) FROM MailMessage WHERE folder = :folder AND isRead = 0")
    fun getUnreadCount(folder: MailFolder): Flow<Int>

    @Delete
    suspend fun delete(message: MailMessage)

    @Query("SELECT * FROM mail_messages WHERE subject LIKE '%' || :query || '%' OR body LIKE '%' || :query || '%' OR from_name LIKE '%' || :query || '%' ORDER BY timestamp DESC")
    fun search(query: String): Flow<List<MailMessage>>
}
