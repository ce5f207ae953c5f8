/*
 * Keeps the inbox state in memory as six MutableStateFlow lists and offers suspend actions that
 * change it on Dispatchers.IO. Each action builds a new list from the current one and publishes it
 * whole, so anything collecting a flow, such as the counts built from messages, sees each change.
 * Every action returns an InboxResult: InboxSuccessResult carrying Unit, a count or the new
 * message, or InboxErrorResult carrying a text and the exception. Reply, sign and forward are
 * written through `update` or helpers, while the remaining writers read `value` and assign a new
 * list.
 */
package com.torsario.parsai.inbox

import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

open class InboxRepository {
    @JvmField val messages = MutableStateFlow<List<InboxMessage>>(emptyList())
    @JvmField val results = MutableStateFlow<List<InboxResultEntity>>(emptyList())
    @JvmField val refills = MutableStateFlow<List<InboxRefill>>(emptyList())
    @JvmField val quickPhrases = MutableStateFlow<List<QuickPhrase>>(emptyList())
    @JvmField val templates = MutableStateFlow<List<MessageTemplate>>(emptyList())
    @JvmField val providers = MutableStateFlow<List<MessageRecipient>>(emptyList())

    /**
     * Messages that pass the filter, re-filtered on every change.
     */
    fun getFilteredMessages(filter: InboxFilter): Flow<List<InboxMessage>> = FilteredMessagesFlow(this, filter)()

    /**
     * Per-folder counts of the messages that are not archived.
     */
    fun getUnreadCounts(): Flow<InboxCounts> = flow { messages.collect(InboxCountsMapper(this, 2)) }

    /**
     * The thread with this id, or null when no message carries it.
     */
    fun getMessageThread(threadId: String): InboxThread? = MessageThreadLookup(this, threadId)()

    /**
     * Forward a message
     */
    suspend fun forwardMessage(
        messageId: String,
        fromId: String,
        fromName: String,
        toId: String,
        toName: String,
        additionalNote: String?
    ): InboxResult = ForwardMessageAction(this, messageId, fromId, fromName, toId, toName, additionalNote)()

    /**
     * Reply to a message: the reply goes to the original sender in the same thread.
     */
    suspend fun replyToMessage(
        messageId: String,
        fromId: String,
        fromName: String,
        body: String
    ): InboxResult = withContext(Dispatchers.IO) {
        try {
            // If the lookup returns null, the reply ends with an error result and messages is not
            // touched.
            val original = MessageByIdLookup(this@InboxRepository, messageId)()
                ?: return@withContext InboxErrorResult("Original message not found", null)
            // The copy keeps every field of the original not named below. Patient messages stay
            // PATIENT_MESSAGE and any other type becomes STAFF_MESSAGE. When the original has no
            // thread id, the reply gets a fresh one and the original is left unchanged.
            val reply = original.copy(
                messageId = UUID.randomUUID().toString(),
                messageType = if (original.messageType == MessageType.PATIENT_MESSAGE) original.messageType else MessageType.STAFF_MESSAGE,
                requiresSignature = false,
                requiresCosign = false,
                cosignerId = null,
                signedById = null,
                signedTimestamp = null,
                senderId = fromId,
                senderName = fromName,
                recipientId = original.senderId,
                recipientName = original.senderName,
                subject = "Re: ${original.subject}",
                body = body,
                status = MessageStatus.COMPLETED,
                timestamp = Date(),
                isRead = true,
                threadId = original.threadId ?: UUID.randomUUID().toString(),
                parentMessageId = messageId,
                attachmentIds = null,
                attachmentCount = 0,
                isStarred = false,
                isInbound = false,
                isArchived = false
            )
            // The reply is put at the head of the list, and the change goes through `update`,
            // which retries against the latest list.
            messages.update { listOf(reply) + it }
            InboxSuccessResult(reply)
        } catch (e: Exception) {
            // Any exception is wrapped rather than thrown; a null exception message shows as
            // "null" in the text.
            InboxErrorResult("Failed to send reply: ${e.message}", e)
        }
    }

    /**
     * Replace the messages whose id is in ids; returns how many matched.
     */
    private fun updateMessages(ids: Collection<String>, change: (InboxMessage) -> InboxMessage): Int {
        // `count` is raised inside the `map` lambda, and because `map` is eager its value is final
        // before it is returned.
        var count = 0
        // This reads the current value and assigns a new list. Every stored message whose id is in
        // ids is replaced, and duplicate ids do not count twice: ids [a, a, z] with one stored
        // message a gives 1.
        messages.value = messages.value.map {
            if (it.messageId in ids) {
                count++
                change(it)
            } else it
        }
        return count
    }

    /**
     * Mark a message as read
     */
    suspend fun markAsRead(messageId: String): InboxResult = withContext(Dispatchers.IO) {
        // Only an UNREAD status moves to READ, so for example a COMPLETED message stays COMPLETED.
        // The match count is ignored, so an unknown id still returns success.
        updateMessages(listOf(messageId)) { it.copy(isRead = true, readTimestamp = Date(), status = if (it.status == MessageStatus.UNREAD) MessageStatus.READ else it.status) }
        InboxSuccessResult(Unit)
    }

    /**
     * Mark a message as unread
     */
    suspend fun markAsUnread(messageId: String): InboxResult = withContext(Dispatchers.IO) {
        // The status is left as it is, so a READ message becomes unread without turning back into
        // UNREAD.
        updateMessages(listOf(messageId)) { it.copy(isRead = false, readTimestamp = null) }
        InboxSuccessResult(Unit)
    }

    /**
     * Mark several messages as read; the result carries how many were found.
     */
    suspend fun markAllAsRead(messageIds: List<String>): InboxResult = withContext(Dispatchers.IO) {
        // Unlike markAsRead, this leaves the status untouched, and the success result carries the
        // Int match count.
        InboxSuccessResult(updateMessages(messageIds) { it.copy(isRead = true, readTimestamp = Date()) })
    }

    /**
     * Mark a message as complete
     */
    suspend fun markAsComplete(messageId: String): InboxResult = withContext(Dispatchers.IO) {
        // This sets isRead as well, so a completed message never counts as unread.
        updateMessages(listOf(messageId)) { it.copy(status = MessageStatus.COMPLETED, isRead = true, completedTimestamp = Date()) }
        InboxSuccessResult(Unit)
    }

    /**
     * Complete several messages; the result carries how many were found.
     */
    suspend fun completeMultiple(messageIds: List<String>): InboxResult = withContext(Dispatchers.IO) {
        // This applies the same change as markAsComplete to every matching id and returns how many
        // matched.
        InboxSuccessResult(updateMessages(messageIds) { it.copy(status = MessageStatus.COMPLETED, isRead = true, completedTimestamp = Date()) })
    }

    /**
     * Defer a message until a date
     */
    suspend fun deferMessage(messageId: String, deferUntil: Date): InboxResult = withContext(Dispatchers.IO) {
        // The due date and status change, while isRead is kept as it was.
        updateMessages(listOf(messageId)) { it.copy(status = MessageStatus.DEFERRED, dueDate = deferUntil) }
        InboxSuccessResult(Unit)
    }

    /**
     * Co-sign a message that waits for a co-signature
     */
    suspend fun cosignMessage(messageId: String, providerId: String): InboxResult = withContext(Dispatchers.IO) {
        // The status becomes COMPLETED whatever it was before, and signedById and signedTimestamp
        // are kept.
        updateMessages(listOf(messageId)) {
            it.copy(status = MessageStatus.COMPLETED, cosignerId = providerId, completedTimestamp = Date())
        }
        InboxSuccessResult(Unit)
    }

    /**
     * Approve a refill request
     */
    suspend fun approveRefill(refillId: String, providerId: String, quantity: Int?, refillsAuthorized: Int?, notes: String?): InboxResult =
        withContext(Dispatchers.IO) {
            // A null argument keeps the stored value: with quantity null and refillsAuthorized 2,
            // the quantity stays as it was and refillsRemaining becomes 2. An unknown refillId
            // changes nothing and still returns success.
            refills.value = refills.value.map {
                if (it.id == refillId) it.copy(
                    status = RefillStatus.APPROVED,
                    quantity = quantity ?: it.quantity,
                    refillsRemaining = refillsAuthorized ?: it.refillsRemaining,
                    notes = notes ?: it.notes,
                    processedById = providerId,
                    processedTimestamp = Date()
                ) else it
            }
            InboxSuccessResult(Unit)
        }

    /**
     * Deny a refill request with a reason
     */
    suspend fun denyRefill(refillId: String, providerId: String, reason: String): InboxResult = withContext(Dispatchers.IO) {
        // Every refill with this id is marked DENIED with the reason; if none matches, the list is
        // republished unchanged.
        refills.value = refills.value.map {
            if (it.id == refillId) it.copy(
                status = RefillStatus.DENIED,
                denialReason = reason,
                processedById = providerId,
                processedTimestamp = Date()
            ) else it
        }
        InboxSuccessResult(Unit)
    }

    /**
     * Mark a result as reviewed
     */
    suspend fun reviewResult(resultId: String, providerId: String): InboxResult = withContext(Dispatchers.IO) {
        // This matches on the result's own id, whereas batchSignResults matches results by
        // messageId.
        results.value = results.value.map { if (it.id == resultId) it.withReview(providerId, Date()) else it }
        InboxSuccessResult(Unit)
    }

    /**
     * Sign the selected result messages and review their results; the result carries how many
     * were signed.
     */
    suspend fun batchSignResults(messageIds: List<String>, providerId: String): InboxResult = withContext(Dispatchers.IO) {
        var signed = 0
        for (id in messageIds) {
            // messages.value is read again on each pass, and ids with no message or with a message
            // for which isResult() is false are skipped.
            if (messages.value.any { it.messageId == id && it.isResult() }) {
                // The InboxResult of signMessage is ignored, so a failed sign is still counted.
                signMessage(id, providerId)
                // Every result tied to this message is reviewed with its own fresh Date.
                results.value = results.value.map { if (it.messageId == id) it.withReview(providerId, Date()) else it }
                // Duplicate ids are each counted: [m1, m1] signs m1 twice and returns 2.
                signed++
            }
        }
        InboxSuccessResult(signed)
    }

    /**
     * Sign a message
     */
    suspend fun signMessage(
        messageId: String,
        providerId: String
    ): InboxResult = withContext(Dispatchers.IO) {
        try {
            // Edits a copy and publishes it whole, since mutating the list in place would not emit
            // to collectors.
            // The change is applied through update, so a call running at the same time cannot
            // overwrite it.
            messages.update { current ->
                val currentMessages = current.toMutableList()
                // If the id is absent, the list is republished unchanged and the call still
                // returns success.
                val index = currentMessages.indexOfFirst { it.messageId == messageId }
                if (index >= 0) {
                    val message = currentMessages[index]
                    // A single `now` makes completedTimestamp and signedTimestamp equal.
                    val now = Date()

                    currentMessages[index] = message.copy(
                        status = if (message.requiresCosign) {
                            MessageStatus.PENDING_COSIGN
                        } else {
                            MessageStatus.COMPLETED
                        },
                        isRead = true,
                        completedTimestamp = now,
                        signedById = providerId,
                        signedTimestamp = now
                    )
                }
                currentMessages
            }
            InboxSuccessResult(Unit)
        } catch (e: Exception) {
            InboxErrorResult("Failed to sign message: ${e.message}", e)
        }
    }

    /**
     * Toggle star status
     */
    suspend fun toggleStarred(messageId: String): InboxResult = withContext(Dispatchers.IO) {
        try {
            // This reads the current value and writes it back, rather than using `update` as
            // signMessage does.
            val currentMessages = messages.value.toMutableList()
            val index = currentMessages.indexOfFirst { it.messageId == messageId }
            if (index >= 0) {
                val message = currentMessages[index]
                currentMessages[index] = message.copy(isStarred = !message.isStarred)
                // A new list is published only when the message is found.
                messages.value = currentMessages
            }
            InboxSuccessResult(Unit)
        } catch (e: Exception) {
            InboxErrorResult("Failed to toggle star: ${e.message}", e)
        }
    }
}
