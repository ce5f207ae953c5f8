package com.torsario.parsai.pmail

import android.util.Log
import kotlinx.coroutines.flow.first

/**
 * Repository that coordinates mail server operations with the local database.
 */
class PMailRepository(
    private val mailService: PMailService,
    private val dao: PMailDao
) {
    /**
     * Updates a message's read flag locally and, when connected, on the server.
     */
    suspend fun setMessageRead(mailId: String, folderPath: String, isRead: Boolean): AsyncResult<Boolean> {
        // The local flag is written first, whatever the connection state or server result.
        dao.updateReadStatus(mailId, isRead)

        if (!mailService.isConnected) {
            dao.markAsSynced(mailId, SyncStatus.SYNCED)
            return SuccessState(true)
        }

        // The server is addressed by the stored messageId, not the local mailId. If no row is
        // found, no server call is made and success is still returned.
        val message = dao.getMessageById(mailId)
        if (message != null) {
            return mailService.setMessageRead(folderPath, message.messageId, isRead)
        }
        return SuccessState(true)
    }

    /**
     * Updates a message's starred flag locally and, when connected, on the server.
     */
    suspend fun setMessageStarred(mailId: String, folderPath: String, isStarred: Boolean): AsyncResult<Boolean> {
        dao.updateStarredStatus(mailId, isStarred)

        if (!mailService.isConnected) {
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
        // The folder list is refreshed first so new folders are included. first() then takes a
        // single snapshot of the observed folders.
        syncFolders()
        val folders = dao.observeFolders().first()
        for (folder in folders) {
            // A failing folder is logged and skipped, so the rest still sync. Only successful
            // results add to the total.
            when (val result = syncFolder(folder.id, false)) {
                is SuccessState -> total += (result.data as Number).toInt()
                is ErrorState -> Log.w(TAG, "Failed to sync folder: ${folder.name}")
                is LoadingState -> {}
            }
        }
        return SuccessState(total)
    }

    suspend fun syncPendingChanges() {
        if (!mailService.isConnected) return

        val pendingMessages = dao.getPendingSyncMessages(SyncStatus.SYNCED)
        // A failure on one message is caught, so the loop goes on with the remaining ones.
        for (message in pendingMessages) {
            try {
                mailService.setMessageRead(message.folderId, message.messageId, message.isRead)
                mailService.setMessageStarred(message.folderId, message.messageId, message.isStarred)
                dao.markAsSynced(message.mailId, SyncStatus.SYNCED)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to sync message: ${message.mailId}", e)
                dao.markAsSynced(message.mailId, SyncStatus.SYNCED)
            }
        }

        // Also sync drafts
        syncDrafts()
    }

    companion object {
        private const val TAG = "PMailRepository"
    }
}
