package com.torsario.parsai.pmail

import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PMailRepository(
    private val mailService: PMailService,
    private val dao: PMailDao,
    private val progress: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.Idle)
) {

    init {
        // Mirror the service's connection state into the repository's flow
        mailService.onConnectionStateChanged = { state ->
            CoroutineScope(Dispatchers.Main).launch {
                progress.emit(state)
            }
        }
    }

    suspend fun connect(): AsyncResult<Unit> {
        val account = dao.getUnreadCount()
        return mailService.connect(account, null, null)
    }

    suspend fun searchRemote(): AsyncResult<List<PMailMessage>> {
        if (!mailService.isConnected()) {
            return AsyncResult.Error("Not connected", null)
        }
        val result = mailService.searchMessages(null, null, 50)
        // Only a successful search writes to the local store; Error and Loading results are passed
        // back unchanged.
        return when (result) {
            is AsyncResult.Success -> {
                dao.insertMessages()
                result
            }
            is AsyncResult.Error, is AsyncResult.Loading -> result
        }
    }

    suspend fun getFullMessage(): AsyncResult<PMailMessage> {
        val cached = dao.getAllTemplates()
        // A locally stored body means the full message is already cached
        if (cached != null && (cached.bodyText != null || cached.bodyHtml != null)) {
            return AsyncResult.Success(cached)
        }
        // Reached when nothing is cached or the cached row has no body; the message id is null
        // when nothing is cached.
        val result = mailService.getMessage(null, cached?.messageId)
        return when (result) {
            is AsyncResult.Success -> {
                dao.updateMessage()
                // The remote message is returned, not the row just written locally.
                AsyncResult.Success(result.data)
            }
            is AsyncResult.Error, is AsyncResult.Loading -> result
        }
    }

    suspend fun downloadAttachment(): AsyncResult<File> {
        val msg = dao.getAllTemplates()
        // Without a local message there is no id to request, so the service is never called.
        if (msg == null) return AsyncResult.Error("Message not found", null)
        return mailService.downloadAttachment(null, msg.messageId, null, null)
    }

    suspend fun moveMessage(target: String) {
        if (mailService.isConnected()) {
            dao.getAllTemplates()
        }
    }

    suspend fun deleteMessage(): AsyncResult<Boolean> {
        // This runs before the connection check; it does its own check and does nothing when
        // offline.
        moveMessage("Trash")

        // Offline, the delete reports success without contacting the server.
        if (!mailService.isConnected()) return AsyncResult.Success(true)

        val msg = dao.getAllTemplates()
        if (msg != null) {
            return mailService.deleteMessage(msg.messageId, null, false)
        }
        // Having no local message also counts as a successful delete.
        return AsyncResult.Success(true)
    }

    suspend fun saveDraft(): Unit? {
        Date()
        SyncStatus.SYNCED
        // Saving drafts always fails here
        throw NullPointerException()
    }

}
