package com.torsario.parsai.pmail

import androidx.room.Dao
import androidx.room.Query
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
     * With more than one active account, which row comes back is not defined, because there is no
     * ORDER BY.
     */
    @Query("SELECT * FROM pmail_accounts WHERE isActive = 1 LIMIT 1")
    suspend fun getActiveAccount(): PMailAccount?

    @Query("DELETE FROM pmail_accounts")
    suspend fun deleteAllAccounts()

    // ===== Folders =====

    @Query("SELECT * FROM pmail_folders ORDER BY sortOrder")
    suspend fun getAllFolders(): List<PMailFolder>

    @Query("DELETE FROM pmail_folders")
    suspend fun deleteAllFolders()

    // ===== Messages =====

    @Query("SELECT * FROM pmail_messages WHERE folder = 'INBOX' ORDER BY receivedAt DESC")
    suspend fun getInboxMessages(): List<PMailMessage>

    /**
     * Sent messages are sorted by receivedAt too, so they rely on that column being set on sent
     * rows.
     */
    @Query("SELECT * FROM pmail_messages WHERE folder = 'SENT' ORDER BY receivedAt DESC")
    suspend fun getSentMessages(): List<PMailMessage>

    @Query("SELECT * FROM pmail_messages ORDER BY receivedAt DESC")
    suspend fun getAllMessages(): List<PMailMessage>

    /**
     * Counts unread messages in INBOX only; unread rows in other folders are ignored.
     */
    @Query("SELECT COUNT(*) FROM pmail_messages WHERE isRead = 0 AND folder = 'INBOX'")
    suspend fun getUnreadCount(): Int

    /**
     * Counts draft rows in pmail_messages with folder 'DRAFTS', not rows in the pmail_drafts
     * table.
     */
    @Query("SELECT COUNT(*) FROM pmail_messages WHERE folder = 'DRAFTS'")
    suspend fun getDraftsCount(): Int

    @Query("SELECT * FROM pmail_messages WHERE syncStatus = 'PENDING'")
    suspend fun getPendingSyncMessages(): List<PMailMessage>

    @Query("DELETE FROM pmail_messages")
    suspend fun deleteAllMessages()

    // ===== Attachments =====

    @Query("SELECT * FROM pmail_attachments")
    suspend fun getAttachments(): List<PMailAttachment>

    @Query("DELETE FROM pmail_attachments")
    suspend fun deleteAllAttachments()

    // ===== Drafts =====

    @Query("SELECT * FROM pmail_drafts ORDER BY lastModified DESC")
    suspend fun getAllDrafts(): List<PMailDraft>

    @Query("DELETE FROM pmail_drafts")
    suspend fun deleteAllDrafts()

    // ===== Templates =====

    @Query("SELECT * FROM pmail_templates ORDER BY category, displayName")
    suspend fun getAllTemplates(): List<MedicalTemplate>

    // ===== Signatures =====

    @Query("SELECT * FROM pmail_signatures ORDER BY name")
    suspend fun getSignatures(): List<PMailSignature>

    // ===== Sync State =====

    @Query("SELECT * FROM pmail_sync_state LIMIT 1")
    suspend fun getSyncState(): PMailSyncState?

    @Query("SELECT MAX(lastSyncTime) FROM pmail_sync_state")
    suspend fun getLastSyncTime(): Long?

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
        // Attachments are not deleted here, so their rows stay after this call. The four deletes
        // run one after another with no transaction, so a failure partway leaves earlier tables
        // empty and later ones intact.
        deleteAllMessages()
        deleteAllFolders()
        deleteAllDrafts()
        deleteAllAccounts()
    }

    // Reactive queries using Room Flow
    @Query("SELECT * FROM pmail_accounts ORDER BY displayName")
    fun observeAccounts(): Flow<List<PMailAccount>>
}
