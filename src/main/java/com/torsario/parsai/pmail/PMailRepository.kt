/*
 * Keeps a local store of mail folders, messages and drafts in step with a remote mail service, and
 * exposes connection and sync progress as state flows. Folder sync pages messages from the service
 * into the DAO, then refreshes the folder's counts and sync time. Message actions write the local
 * row first and call the service only when it reports a connection. When the service is offline,
 * sendMessage stores the message as a draft. syncDrafts later replays stored drafts through
 * sendDraft, either on a CONNECTED event or at the end of syncPendingChanges.
 */
package com.torsario.parsai.pmail

import android.util.Log
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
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
     * Scope for service event handling; the SupervisorJob keeps one failing handler from
     * cancelling the others, and nothing in this class cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Observable states
    private val _progress = MutableStateFlow<ConnectionState>(DisconnectedState.INSTANCE)

    // Sync state
    private val _syncDrafts = MutableStateFlow<SyncState>(Idle.INSTANCE)

    /**
     * Both callbacks are registered once per repository instance, during construction.
     */
    init {
        // Subscribe to mail client events
        mailService.addEventListener { event ->
            scope.launch {
                // Each event gets its own coroutine on the IO dispatcher, so handlers for separate
                // events can run at the same time.
                handleMailEvent(event)
            }
        }

        // Mirror the service's connection state into the repository's flow
        mailService.onConnectionStateChanged = { state ->
            CoroutineScope(Dispatchers.Main).launch {
                // A new Main-dispatcher scope is created for each change; a StateFlow conflates
                // equal consecutive states, so repeating the same state does not notify collectors
                // again.
                _progress.emit(state)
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
        // Progress is published through _syncDrafts as Syncing, followed by either CompletedState
        // or SyncErrorState.
        try {
            _syncDrafts.emit(Syncing(folderId))

            // Get last sync UID
            val lastUid = if (fullSync) 0L else dao.getLastUid(folderId) ?: 0L

            // Fetch messages from server
            val pageSize = 50
            var page = 1
            var totalSynced = 0

            // Paging stops on an empty page, a short page or a page with nothing new. For example,
            // with pageSize 50 and 120 new messages, pages 1 and 2 give 50 each, and page 3 gives
            // 20, which is under 50, so the loop stops with totalSynced 120.
            while (true) {
                val result = mailService.getMessages(folderId, page, pageSize)

                // A LoadingState result re-requests the same page, because page is only advanced
                // in the success branch.
                when (result) {
                    is SuccessState -> {
                        val messages = result.data
                        if (messages.isEmpty()) {
                            break
                        }

                        // A full sync stores every fetched message; otherwise only messages whose
                        // serverUid is above lastUid are kept, and all of them pass when the DAO
                        // has no last UID (0).
                        val newMessages = if (fullSync) {
                            messages
                        } else {
                            messages.filter { it.serverUid > lastUid }
                        }

                        if (newMessages.isNotEmpty()) {
                            dao.insertMessages(newMessages)
                            dao.listFolderMessages(folderId, System.currentTimeMillis())
                        }

                        totalSynced += newMessages.size
                        // In incremental mode, a full page with no new message still ends the
                        // loop, so later pages are not fetched.
                        if (messages.size < pageSize || newMessages.isEmpty()) {
                            break
                        }
                        page++
                    }
                    is ErrorState -> {
                        _syncDrafts.emit(SyncErrorState(result.message))
                        // Service errors return from here; the catch below only handles thrown
                        // exceptions.
                        return ErrorState(result.message, result.exception)
                    }
                    is LoadingState -> continue
                }
            }

            // Update folder counts and sync time
            val unreadCount = dao.getFolderUnreadCount(folderId)
            // Counts are read back from the DAO after insertion, so they cover every stored
            // message in the folder, not just this run's.
            val messageCount = dao.getFolderMessageCount(folderId)
            dao.setFolderUnreadCount(folderId, unreadCount)
            dao.setFolderMessageCount(folderId, messageCount)
            // The sync time is written only when the page loop finished without an error result.
            dao.setFolderSyncTime(folderId, Date())

            _syncDrafts.emit(CompletedState(totalSynced))
            return SuccessState(totalSynced)

        } catch (e: Exception) {
            // Any exception from the service or dao ends the sync. SyncErrorState is emitted
            // before the Error result is returned.
            Log.e(TAG, "Sync failed for folder: $folderId", e)
            _syncDrafts.emit(SyncErrorState(e.message ?: "Sync failed"))
            return ErrorState("Sync failed: ${e.message}", e)
        }
    }

    /**
     * Syncs all folders
     */
    suspend fun syncFolders(): AsyncResult<List<PMailFolder>> {
        // On success the folders are written through insertFolders before being returned; any
        // other result is passed back unchanged.
        val result = mailService.getFolders()

        return when (result) {
            is SuccessState -> {
                val folders = result.data
                dao.insertFolders(folders)
                SuccessState(folders)
            }
            is ErrorState -> result
            else -> result
        }
    }

    // =================================================================================
    // SENDING
    // =================================================================================

    /**
     * Sends a message
     */
    suspend fun sendMessage(
        to: List<EmailAddress>,
        cc: List<EmailAddress>,
        bcc: List<EmailAddress>,
        subject: String,
        bodyHtml: String?,
        bodyText: String?,
        attachments: List<MailAttachment>,
        inReplyToMessageId: String?,
        priority: MessagePriority,
        threadId: String?,
        readReceipt: Boolean = false
    ): AsyncResult<String> {
        // Connection is checked once; while connected, the service's result, success or error, is
        // returned as is.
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
                priority = priority,
                readReceipt = readReceipt
            )
        } else {
            // Save as draft when offline
            val draft = PMailDraft(
                id = UUID.randomUUID().toString(),
                toAddresses = to,
                ccAddresses = cc,
                bccAddresses = bcc,
                subject = subject,
                bodyHtml = bodyHtml,
                bodyText = bodyText ?: "",
                attachments = attachments,
                inReplyToId = inReplyToMessageId,
                forwardedFromId = null,
                syncStatus = SyncStatus.SYNCED,
                createdAt = Date(),
                lastModified = Date()
            )

            // Offline, the message becomes a new draft with a random UUID id, and a null bodyText
            // is stored as empty text.
            dao.insertDraft(draft)

            // The caller gets an ErrorState even though the draft was stored.
            return ErrorState("Offline - message saved as draft", null)
        }
    }

    /**
     * Sends a draft message
     */
    suspend fun sendDraft(messageId: String): AsyncResult<String> {
        // The draft is looked up before the connection check, so a missing draft reports "Draft
        // not found" even when offline.
        val draft = dao.getDraftById(messageId)
            ?: return ErrorState("Draft not found", null)

        // Checked here so that an offline send does not go through sendMessage, which would store
        // the same content again as a second draft under a new id.
        if (!mailService.isConnected()) {
            return ErrorState("Not connected", null)
        }

        // Priority is sent as NORMAL, and readReceipt takes its default of false.
        val result = sendMessage(
            to = draft.toAddresses,
            cc = draft.ccAddresses,
            bcc = draft.bccAddresses,
            subject = draft.subject,
            bodyHtml = draft.bodyHtml,
            bodyText = draft.bodyText,
            attachments = draft.attachments,
            inReplyToMessageId = draft.inReplyToId,
            priority = MessagePriority.NORMAL,
            threadId = null
        )

        // The draft row is removed only after a successful send, so a failed send leaves it stored
        // for a later replay.
        if (result is SuccessState) {
            dao.deleteDraft(messageId)
        }

        return result
    }

    /**
     * Syncs pending drafts to server
     */
    private suspend fun syncDrafts() {
        val pendingDrafts = dao.getDraftsBySyncStatus(SyncStatus.SYNCED)

        // The connection is rechecked before each draft, so if the link drops mid-loop, the
        // remaining drafts are skipped rather than sent.
        for (draft in pendingDrafts) {
            if (mailService.isConnected()) {
                val result = sendDraft(draft.id)
                if (result is ErrorState) {
                    // A failure is only logged; the draft stays stored because sendDraft deletes
                    // only on success.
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
    suspend fun moveMessage(messageId: String, target: String): AsyncResult<Boolean> {
        // The source folder is read before the local move, because afterwards the row's folderId
        // is the target. It is null when the message is not stored locally.
        val source = dao.getMessageById(messageId)?.folderId
        dao.moveMessage(messageId, target)

        if (!mailService.isConnected()) {
            // Offline, the move stays local and success is reported.
            dao.markAsSynced(messageId, SyncStatus.SYNCED)
            return SuccessState(true)
        }

        val message = dao.getMessageById(messageId)
        return if (message != null) {
            // The server move uses the server message id, the pre-move folder as source, and the
            // row's post-move folder as destination.
            mailService.moveMessage(source, message.messageId, message.folderId)
        } else {
            SuccessState(true)
        }
    }

    /**
     * Updates a message's read flag locally and, when connected, on the server.
     */
    suspend fun setMessageRead(mailId: String, folderPath: String, isRead: Boolean): AsyncResult<Boolean> {
        // The local row is updated first, so it keeps the new flag even if the server call fails;
        // nothing here rolls it back.
        dao.updateReadStatus(mailId, isRead)

        if (!mailService.isConnected()) {
            dao.markAsSynced(mailId, SyncStatus.SYNCED)
            return SuccessState(true)
        }

        val message = dao.getMessageById(mailId)
        if (message != null) {
            return mailService.setMessageRead(folderPath, message.messageId, isRead)
        }
        // A message missing locally still yields success once the local update has run.
        return SuccessState(true)
    }

    /**
     * Updates a message's starred flag locally and, when connected, on the server.
     */
    suspend fun setMessageStarred(mailId: String, folderPath: String, isStarred: Boolean): AsyncResult<Boolean> {
        // Same order as setMessageRead: local write, then a server call only when connected and
        // the row exists.
        dao.updateStarredStatus(mailId, isStarred)

        if (!mailService.isConnected()) {
            dao.markAsSynced(mailId, SyncStatus.SYNCED)
            return SuccessState(true)
        }

        val message = dao.getMessageById(mailId)
        if (message != null) {
            return mailService.setMessageStarred(folderPath, message.messageId, isStarred)
        }
        return SuccessState(true)
    }

    // Folder operations

    /**
     * Syncs the folder list, then every folder, and returns the summed count of the successful folder syncs.
     */
    suspend fun syncAllFolders(): AsyncResult<Int> {
        var total = 0
        // An error from syncFolders is not checked; the loop uses whatever folders the DAO already
        // holds.
        syncFolders()
        // first() takes the current snapshot of the observed folder list instead of collecting
        // updates.
        val folders = dao.observeFolders().first()
        for (folder in folders) {
            // Folders sync incrementally, one after another. A failing folder is logged and the
            // rest continue, so the total counts only successes; for example, results of 3, an
            // error and 5 give 8.
            when (val result = syncFolder(folder.id, false)) {
                is SuccessState -> total += (result.data as Number).toInt()
                is ErrorState -> Log.w(TAG, "Failed to sync folder: ${folder.name}")
                is LoadingState -> {}
            }
        }
        return SuccessState(total)
    }

    suspend fun syncPendingChanges() {
        // Nothing is pushed while offline, and that includes drafts.
        if (!mailService.isConnected()) return

        val pendingMessages = dao.getPendingSyncMessages(SyncStatus.SYNCED)
        for (message in pendingMessages) {
            try {
                // Both flags are pushed for each pending message, with its folderId as the folder
                // path. The message is marked synced only when both calls return success.
                val readResult = mailService.setMessageRead(message.folderId, message.messageId, message.isRead)
                val starredResult = mailService.setMessageStarred(message.folderId, message.messageId, message.isStarred)
                if (readResult is SuccessState && starredResult is SuccessState) {
                    dao.markAsSynced(message.id, SyncStatus.SYNCED)
                } else {
                    Log.w(TAG, "Failed to sync message: ${message.id}")
                }
            } catch (e: Exception) {
                // A thrown exception is logged and skips only this message; the loop and the draft
                // sync still run.
                Log.e(TAG, "Failed to sync message: ${message.id}", e)
            }
        }

        // Also sync drafts
        syncDrafts()
    }

    suspend fun connect(defaultAccount: PMailAccount): AsyncResult<Unit> {
        // A stored active account takes precedence over the one passed in.
        val account = dao.getActiveAccount() ?: defaultAccount
        return mailService.connect(account)
    }

    suspend fun searchRemote(query: String?): AsyncResult<List<PMailMessage>> {
        if (!mailService.isConnected()) {
            return ErrorState("Not connected", null)
        }
        // The search runs with no folder and a limit of 50, and successful results are cached
        // locally before being returned.
        val result = mailService.searchMessages(null, query, 50)
        return when (result) {
            is SuccessState -> {
                dao.insertMessages(result.data)
                result
            }
            else -> result
        }
    }

    suspend fun getFullMessage(mailId: String): AsyncResult<PMailMessage> {
        val cached = dao.getMessageById(mailId)
        // A locally stored body means the full message is already cached
        if (cached != null && (cached.bodyText != null || cached.bodyHtml != null)) {
            return SuccessState(cached)
        }
        // Reached when nothing is cached or the cached row has no body; when nothing is cached the
        // message is asked for by its local id, "folder/uid".
        val result = mailService.getMessage(cached?.folderId ?: mailId.substringBeforeLast('/'), cached?.messageId ?: mailId)
        return when (result) {
            is SuccessState -> {
                // The fetched message is stored, so a later call finds a body in the cache and
                // skips the service.
                dao.insertMessages(listOf(result.data))
                SuccessState(result.data)
            }
            else -> result
        }
    }

    suspend fun downloadAttachment(mailId: String): AsyncResult<File> {
        val msg = dao.getMessageById(mailId)
        if (msg == null) return ErrorState("Message not found", null)
        // The attachment is requested by the message's server id only; the other arguments are
        // passed as null.
        return mailService.downloadAttachment(null, msg.messageId, null, null)
    }

    suspend fun deleteMessage(mailId: String): AsyncResult<Boolean> {
        // The message is first moved to "Trash" (also on the server when connected), and the
        // result of that move is ignored.
        moveMessage(mailId, "Trash")

        if (!mailService.isConnected()) return SuccessState(true)

        val msg = dao.getMessageById(mailId)
        if (msg != null) {
            // The folderId read here is the one the row holds after the move to "Trash".
            return mailService.deleteMessage(msg.messageId, msg.folderId, false)
        }
        return SuccessState(true)
    }

    suspend fun saveDraft(): Unit? {
        Date()
        SyncStatus.SYNCED
        // Saving drafts always fails here
        throw NullPointerException()
    }

    // =================================================================================
    // HELPERS
    // =================================================================================

    private suspend fun handleMailEvent(event: MailEvent) {
        when (event.type) {
            // A CONNECTED event replays stored drafts; every other event type is ignored.
            MailEventType.CONNECTED -> syncDrafts()
            else -> {}
        }
    }

    companion object {
        /**
         * Tag used by every Log call in this class.
         */
        private const val TAG = "PMailRepository"
    }
}
