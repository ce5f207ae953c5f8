package com.torsario.parsai.inbox

import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Holds messages only in memory through a state flow, so collectors see each replaced list and
 * nothing outlives the instance.
 */
class InboxRepository {
    private val messages = MutableStateFlow<List<InboxMessage>>(emptyList())

    /**
     * Sign a message
     */
    suspend fun signMessage(
        messageId: String,
        providerId: String
    ): InboxResult<Unit> = withContext(Dispatchers.IO) {
        try {
            // Edits a copy and publishes it whole, since mutating the list in place would not emit
            // to collectors.
            val currentMessages = messages.value.toMutableList()
            val index = currentMessages.indexOfFirst { it.messageId == messageId }
            // An unknown id changes nothing and still returns Success.
            if (index >= 0) {
                val message = currentMessages[index]
                val now = Date()

                currentMessages[index] = message.copy(
                    status = if (message.requiresCosign) {
                        MessageStatus.PENDING_COSIGN
                    } else {
                        MessageStatus.COMPLETED
                    },
                    isRead = true,
                    completedTimestamp = now,
                    recipientId = providerId
                )
                // Read-modify-write without a lock, so two calls running at once can lose one
                // update.
                messages.value = currentMessages
            }
            InboxResult.Success(Unit)
        } catch (e: Exception) {
            InboxResult.Error("Failed to sign message: ${e.message}", e)
        }
    }

    /**
     * Toggle star status
     */
    suspend fun toggleStarred(messageId: String): InboxResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val currentMessages = messages.value.toMutableList()
            val index = currentMessages.indexOfFirst { it.messageId == messageId }
            // Missing ids are ignored and still report Success.
            if (index >= 0) {
                val message = currentMessages[index]
                currentMessages[index] = message.copy(isStarred = !message.isStarred)
                messages.value = currentMessages
            }
            InboxResult.Success(Unit)
        } catch (e: Exception) {
            InboxResult.Error("Failed to toggle star: ${e.message}", e)
        }
    }
}
