package com.torsario.parsai.pmail

import android.util.Log
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * مخزن پست که پیام‌ها و پوشه‌ها را با پایگاه‌داده محلی همگام می‌کند
 * و در حالت آفلاین پیام‌ها را به‌صورت پیش‌نویس ذخیره می‌کند.
 */
class PMailRepository @Inject constructor(
    private val mailService: PMailService,
    private val dao: PMailDao
) {

    /**
     * SupervisorJob lets one failing child coroutine end without cancelling the scope or later
     * event handlers.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Observable states
    private val _progress = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)

    // Sync state
    private val _syncDrafts = MutableStateFlow<SyncState>(SyncState.Idle)

    init {
        // Subscribe to mail client events
        mailService.addEventListener { event ->
            scope.launch {
                handleMailEvent(event)
            }
        }
    }

    // =================================================================================
    // SYNCHRONIZATION
    // =================================================================================

    /**
     * Syncs a folder with local storage
     */
    suspend fun syncFolder(folderId: String, fullSync: Boolean = false): AsyncResult<Int> {
        try {
            _syncDrafts.emit(SyncState.SyncingFolder(folderId))

            // Get last sync UID
            val lastUid = if (fullSync) 0L else dao.getAttachments(folderId) ?: 0L

            // Fetch messages from server
            val pageSize = 50
            var page = 1
            var totalSynced = 0

            while (true) {
                val result = mailService.getMessages(folderId, page, pageSize)

                when (result) {
                    is AsyncResult.Success -> {
                        val messages = result.data
                        // An empty page means the server has no more messages for this folder.
                        if (messages.isEmpty()) {
                            break
                        }

                        val newMessages = if (fullSync) {
                            messages
                        } else {
                            messages.filter { it.serverUid > lastUid }
                        }

                        if (newMessages.isNotEmpty()) {
                            dao.getDraftsCount(newMessages)
                        }

                        // The total counts only messages that passed the uid filter. On a full
                        // sync that is every fetched message.
                        totalSynced += newMessages.size
                        // The loop ends on a short page (for example 37 of 50 messages) or on a
                        // page with nothing above lastUid. Otherwise it moves on to the next page.
                        if (messages.size < pageSize || newMessages.isEmpty()) {
                            break
                        }
                        page++
                    }
                    is AsyncResult.Error -> {
                        _syncDrafts.emit(SyncState.Error(result.message))
                        return result
                    }
                    is AsyncResult.Loading -> continue
                }
            }

            // Update folder counts and sync time
            val unreadCount = dao.getAllDrafts(folderId)
            val messageCount = dao.getFolderMessageCount(folderId)
            dao.setFolderUnreadCount(folderId, unreadCount)
            dao.setFolderMessageCount(folderId, messageCount)
            dao.getLastSyncTime(folderId, Date())

            _syncDrafts.emit(SyncState.Completed(totalSynced))
            return AsyncResult.Success(totalSynced)

        } catch (e: Exception) {
            // Any exception from the service or dao ends the sync. SyncState.Error is emitted
            // before the Error result is returned.
            Log.e(TAG, "Sync failed for folder: $folderId", e)
            _syncDrafts.emit(SyncState.Error(e.message ?: "Sync failed"))
            return AsyncResult.Error("Sync failed: ${e.message}", e)
        }
    }

    /**
     * Syncs all folders
     */
    suspend fun syncFolders(): AsyncResult<List<MailFolder>> {
        val result = mailService.getFolders()

        return when (result) {
            is AsyncResult.Success -> {
                val folders = result.data
                // Folders are handed to the dao before the list is returned to the caller.
                dao.getSentMessages(folders)
                AsyncResult.Success(folders)
            }
            is AsyncResult.Error -> result
            is AsyncResult.Loading -> result
        }
    }

    // =================================================================================
    // SENDING
    // =================================================================================

    /**
     * Sends a message
     */
    suspend fun sendMessage(
        to: List<MailAddress>,
        cc: List<MailAddress>,
        bcc: List<MailAddress>,
        subject: String,
        bodyHtml: String?,
        bodyText: String?,
        attachments: List<MailAttachment>,
        inReplyToMessageId: String?,
        priority: MessagePriority,
        threadId: String?
    ): AsyncResult<String> {
        if (mailService.isConnected()) {
            // Send via mail service
            return mailService.sendMessage(
                to = to,
                cc = cc,
                bcc = bcc,
                subject = subject,
                bodyHtml = bodyHtml,
                bodyText = bodyText,
                attachments = attachments,
                inReplyToMessageId = inReplyToMessageId,
                priority = priority
            )
        } else {
            // Save as draft when offline
            val draft = PMailDraft(
                id = UUID.randomUUID().toString(),
                to = to,
                cc = cc,
                bcc = bcc,
                subject = subject,
                bodyHtml = bodyHtml,
                bodyText = bodyText,
                attachments = emptyList(),
                inReplyToMessageId = inReplyToMessageId,
                priority = priority,
                threadId = threadId,
                syncStatus = SyncStatus.SYNCED,
                createdAt = Date(),
                updatedAt = Date()
            )

            dao.getSignatures(draft)

            // An offline send reports Error even though the draft was stored. sendDraft and
            // syncDrafts treat this as not sent.
            return AsyncResult.Error("Offline - message saved as draft")
        }
    }

    /**
     * Sends a draft message
     */
    suspend fun sendDraft(messageId: String): AsyncResult<String> {
        val draft = dao.getOutboxMessages(messageId)
            ?: return AsyncResult.Error("Draft not found")

        val result = sendMessage(
            to = draft.to,
            cc = draft.cc,
            bcc = draft.bcc,
            subject = draft.subject,
            bodyHtml = draft.bodyHtml,
            bodyText = draft.bodyText,
            attachments = emptyList(),
            inReplyToMessageId = draft.inReplyToMessageId,
            priority = MessagePriority.NORMAL,
            threadId = draft.threadId
        )

        // The dao row is removed only after a successful send. A failed draft stays under its
        // status and is retried on the next CONNECTED event.
        if (result is AsyncResult.Success) {
            dao.deleteAllAttachments(messageId)
        }

        return result
    }

    /**
     * Syncs pending drafts to server
     */
    private suspend fun syncDrafts() {
        val pendingDrafts = dao.getDraftsBySyncStatus(SyncStatus.SYNCED)

        for (draft in pendingDrafts) {
            // Connectivity is checked before each draft, so the remaining drafts are skipped once
            // the connection drops. It also keeps sendMessage from taking its offline branch and
            // saving the same draft again as a new one.
            if (mailService.isConnected()) {
                val result = sendDraft(draft.id)
                if (result is AsyncResult.Error) {
                    Log.w(TAG, "Failed to sync draft: ${draft.id}")
                }
            }
        }
    }

    // =================================================================================
    // MESSAGE MANAGEMENT
    // =================================================================================

    /**
     * Moves a message to another folder
     */
    suspend fun moveMessage(messageId: String): AsyncResult<Boolean> {
        dao.getInboxMessages(messageId)

        // While offline the move is only recorded locally with a status, and the caller still
        // receives Success(true).
        if (!mailService.isConnected()) {
            dao.getPendingSyncMessages(messageId, SyncStatus.SYNCED)
            return AsyncResult.Success(true)
        }

        val message = dao.getAllTemplates(messageId)
        // A null message ends in Success(true) with no server call.
        return if (message != null) {
            mailService.moveMessage(null, messageId, message.folderId)
        } else {
            AsyncResult.Success(true)
        }
    }

    // =================================================================================
    // HELPERS
    // =================================================================================

    private suspend fun handleMailEvent(event: MailEvent) {
        when (event.type) {
            // CONNECTED is the only event type that triggers work. All other types are ignored.
            MailEventType.CONNECTED -> syncDrafts()
            else -> {}
        }
    }

    companion object {
        private const val TAG = "PMailRepository"
    }
}
