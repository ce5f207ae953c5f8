/*
 * Wraps PendingMessageDao as a queue of pending messages. queueMessage builds and stores a new
 * entry, the mark methods change an entry's status by id, and cleanup prunes old rows.
 * pendingCount is a live Flow from the DAO rather than a one-off read.
 */
package com.torsario.parsai.offline

import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OfflineMessageQueue @Inject constructor(private val dao: PendingMessageDao) {
    val pendingCount: Flow<Int> = dao.observeAll()

    suspend fun countPending(): Int = dao.countPending()

    suspend fun getAllPending(): List<PendingMessage> = dao.getAllPending()

    suspend fun markAsProcessing(id: String) = dao.markAsProcessing(id)

    suspend fun markAsFailed(id: String, error: String) = dao.markAsFailed(id, error)

    suspend fun markAsCompleted(id: String) = dao.markAsCompleted(id)

    /**
     * Stores the given message as it is, keeping its id, status and counters.
     */
    suspend fun requeue(message: PendingMessage) = dao.insert(message)

    suspend fun queueMessage(
        conversationId: String,
        content: String,
        messageType: PendingMessageType,
        imageData: String? = null,
        priority: Int = 0,
        metadata: String? = null,
    ): PendingMessage {
        // Each message gets a random UUID id and starts as PENDING with zero retries and a maximum
        // of three. It expires 86,400,000 ms (24 hours) after creation. createdAt and expiresAt
        // read the clock separately, so they can differ by a few milliseconds.
        val msg = PendingMessage(
            id = UUID.randomUUID().toString(),
            conversationId = conversationId,
            content = content,
            messageType = messageType,
            createdAt = System.currentTimeMillis(),
            retryCount = 0,
            maxRetries = 3,
            priority = priority,
            status = PendingMessageStatus.PENDING,
            errorMessage = null,
            expiresAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000L,
            imageData = imageData,
            metadata = metadata,
        )
        dao.insert(msg)
        return msg
    }

    // Removes expired messages, then those created more than seven days ago.
    suspend fun cleanup() {
        dao.deleteExpiredBefore(System.currentTimeMillis())
        // Seven days is 604,800,000 ms. A message created eight days ago is removed by this second
        // step even if its expiry is still in the future.
        dao.deleteCreatedBefore(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L)
    }
}
