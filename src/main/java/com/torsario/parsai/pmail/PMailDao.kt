/*
 * Room data access for the server-synced pmail_* tables, covering accounts, folders, messages and
 * drafts. They are read and written through suspend one-shot queries, plus two Flow streams for
 * accounts and folders. Folder unread and total counts are stored columns that change only when
 * setFolderUnreadCount or setFolderMessageCount is called; moving, marking read or inserting
 * messages does not touch them. Inbox, Sent and Drafts lookups compare UPPER(folderId), whereas
 * the per-folder queries compare folderId exactly, so a folder stored as Inbox matches the first
 * group but only the exact id Inbox in the second.
 */
package com.torsario.parsai.pmail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * PMail Data Access Object
 */
@Dao
interface PMailDao {

    // ===== Accounts =====

    @Query("SELECT * FROM pmail_accounts ORDER BY displayName")
    suspend fun getAllAccounts(): List<PMailAccount>

    /**
     * With no ORDER BY, if several accounts have isActive set, the row returned is whichever
     * SQLite yields first; the result is null when none is active.
     */
    @Query("SELECT * FROM pmail_accounts WHERE isActive = 1 LIMIT 1")
    suspend fun getActiveAccount(): PMailAccount?

    @Query("DELETE FROM pmail_accounts")
    suspend fun deleteAllAccounts()

    // ===== Folders =====

    @Query("SELECT * FROM pmail_folders ORDER BY sortOrder")
    suspend fun getAllFolders(): List<PMailFolder>

    /**
     * Removes folder rows only; messages keep their folderId values.
     */
    @Query("DELETE FROM pmail_folders")
    suspend fun deleteAllFolders()

    /**
     * REPLACE deletes and reinserts any row with the same id, so every column comes from the new
     * object; a folder passed with the default null lastSyncTime loses its stored sync time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFolders(folders: List<PMailFolder>)

    /**
     * Stores the given value as is; nothing here recomputes it from pmail_messages.
     */
    @Query("UPDATE pmail_folders SET unreadCount = :count WHERE id = :folderId")
    suspend fun setFolderUnreadCount(folderId: String, count: Int)

    /**
     * Writes the totalCount column; pair it with getFolderMessageCount to keep it equal to the
     * real row count.
     */
    @Query("UPDATE pmail_folders SET totalCount = :count WHERE id = :folderId")
    suspend fun setFolderMessageCount(folderId: String, count: Int)

    @Query("UPDATE pmail_folders SET lastSyncTime = :time WHERE id = :folderId")
    suspend fun setFolderSyncTime(folderId: String, time: Date)

    // ===== Messages =====

    @Query("SELECT * FROM pmail_messages WHERE UPPER(folderId) = 'INBOX' ORDER BY receivedDate DESC")
    suspend fun getInboxMessages(): List<PMailMessage>

    /**
     * The match ignores case, so folderId values Sent, sent and SENT all qualify.
     */
    @Query("SELECT * FROM pmail_messages WHERE UPPER(folderId) = 'SENT' ORDER BY receivedDate DESC")
    suspend fun getSentMessages(): List<PMailMessage>

    @Query("SELECT * FROM pmail_messages ORDER BY receivedDate DESC")
    suspend fun getAllMessages(): List<PMailMessage>

    /**
     * Only INBOX rows count, matched without regard to case, so unread mail in other folders is
     * excluded; getFolderUnreadCount gives per-folder figures with an exact id match.
     */
    @Query("SELECT COUNT(*) FROM pmail_messages WHERE isRead = 0 AND UPPER(folderId) = 'INBOX'")
    suspend fun getUnreadCount(): Int

    /**
     * Counts messages filed under a drafts folder in pmail_messages, not rows of pmail_drafts.
     */
    @Query("SELECT COUNT(*) FROM pmail_messages WHERE UPPER(folderId) = 'DRAFTS'")
    suspend fun getDraftsCount(): Int

    /**
     * Matches the literal text PENDING; the overload below takes the status as a parameter
     * instead.
     */
    @Query("SELECT * FROM pmail_messages WHERE syncStatus = 'PENDING'")
    suspend fun getPendingSyncMessages(): List<PMailMessage>

    @Query("DELETE FROM pmail_messages")
    suspend fun deleteAllMessages()

    @Query("SELECT * FROM pmail_messages WHERE id = :id")
    suspend fun getMessageById(id: String): PMailMessage?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<PMailMessage>)

    /**
     * Returns the highest serverUid stored for the folder, matching folderId exactly; for uids 5,
     * 9 and 12 it returns 12, and for an empty folder MAX yields NULL, hence the nullable result.
     */
    @Query("SELECT MAX(serverUid) FROM pmail_messages WHERE folderId = :folderId")
    suspend fun getLastUid(folderId: String): Long?

    @Query("SELECT COUNT(*) FROM pmail_messages WHERE folderId = :folderId AND isRead = 0")
    suspend fun getFolderUnreadCount(folderId: String): Int

    @Query("SELECT COUNT(*) FROM pmail_messages WHERE folderId = :folderId")
    suspend fun getFolderMessageCount(folderId: String): Int

    /**
     * Room binds the Boolean as 1 or 0, the same values the isRead = 0 counts test against.
     */
    @Query("UPDATE pmail_messages SET isRead = :isRead WHERE id = :id")
    suspend fun updateReadStatus(id: String, isRead: Boolean)

    @Query("UPDATE pmail_messages SET isStarred = :isStarred WHERE id = :id")
    suspend fun updateStarredStatus(id: String, isStarred: Boolean)

    /**
     * Changes folderId only; the stored counts of the source and target folders stay as they were
     * until set again.
     */
    @Query("UPDATE pmail_messages SET folderId = :folderId WHERE id = :id")
    suspend fun moveMessage(id: String, folderId: String)

    /**
     * Writes whatever status is passed, not only a synced one.
     */
    @Query("UPDATE pmail_messages SET syncStatus = :status WHERE id = :id")
    suspend fun markAsSynced(id: String, status: SyncStatus)

    @Query("SELECT * FROM pmail_messages WHERE syncStatus = :status")
    suspend fun getPendingSyncMessages(status: SyncStatus): List<PMailMessage>

    /**
     * Adds a synced folder's messages to the mail list (mail_messages) under the folder of the
     * same name; rows already listed keep their local state.
     */
    @Query("INSERT OR IGNORE INTO mail_messages (id, folder, from_address, from_name, to_addresses, to_names, cc_addresses, bcc_addresses, subject, body, body_html, timestamp, is_read, is_starred, is_draft, priority, attachments_json, patient_id, thread_id, is_encrypted, read_receipt_requested, read_receipt_sent, synced_at) SELECT id, UPPER(folderId), fromAddress, COALESCE(fromName, fromAddress), toAddresses, toAddresses, ccAddresses, bccAddresses, subject, COALESCE(bodyText, bodyHtml, ''), bodyHtml, COALESCE(receivedDate, sentDate, lastModified), isRead, isStarred, isDraft, priority, CASE attachments WHEN '' THEN '[]' ELSE '[\"' || REPLACE(REPLACE(REPLACE(attachments, '\\', '\\\\'), '\"', '\\\"'), char(10), '\",\"') || '\"]' END, patientId, threadId, isEncrypted, 0, 0, :syncedAt FROM pmail_messages WHERE folderId = :folderId")
    suspend fun listFolderMessages(folderId: String, syncedAt: Long)

    // ===== Drafts =====

    @Query("SELECT * FROM pmail_drafts ORDER BY lastModified DESC")
    suspend fun getAllDrafts(): List<PMailDraft>

    @Query("DELETE FROM pmail_drafts")
    suspend fun deleteAllDrafts()

    /**
     * Saving a draft whose id already exists overwrites the whole stored draft.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraft(draft: PMailDraft)

    /**
     * Returns null when no draft has that id.
     */
    @Query("SELECT * FROM pmail_drafts WHERE id = :id")
    suspend fun getDraftById(id: String): PMailDraft?

    @Query("DELETE FROM pmail_drafts WHERE id = :id")
    suspend fun deleteDraft(id: String)

    @Query("SELECT * FROM pmail_drafts WHERE syncStatus = :status")
    suspend fun getDraftsBySyncStatus(status: SyncStatus): List<PMailDraft>

    // ===== Statistics =====

    @Query("SELECT COUNT(*) FROM pmail_folders")
    suspend fun getFolderCount(): Int

    @Query("SELECT COUNT(*) FROM pmail_messages")
    suspend fun getMessageCount(): Int

    @Query("SELECT COUNT(*) FROM pmail_accounts")
    suspend fun getAccountCount(): Int

    /**
     * Clear all data
     */
    suspend fun clearAllData() {
        // The four deletes run as separate statements without a transaction, so if one throws, the
        // tables after it keep their rows; messages go first and accounts last.
        deleteAllMessages()
        deleteAllFolders()
        deleteAllDrafts()
        deleteAllAccounts()
    }

    // Reactive queries using Room Flow
    @Query("SELECT * FROM pmail_accounts ORDER BY displayName")
    fun observeAccounts(): Flow<List<PMailAccount>>

    /**
     * Emits the folder list again each time Room sees pmail_folders change, for example after
     * setFolderUnreadCount.
     */
    @Query("SELECT * FROM pmail_folders ORDER BY sortOrder")
    fun observeFolders(): Flow<List<PMailFolder>>
}
