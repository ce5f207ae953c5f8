/*
 * Creates a staff message addressed to the given staff member, optionally tied to a patient, and
 * prepends it to the messages list. It returns the new message in InboxSuccessResult, or an
 * InboxErrorResult on any exception.
 */
package com.torsario.parsai.inbox

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Sends a message to a staff member. */
suspend fun InboxRepository.sendToStaff(
    fromId: String,
    fromName: String,
    toId: String,
    toName: String,
    patientId: String?,
    patientName: String?,
    subject: String,
    body: String,
    priority: MessagePriority,
    threadId: String?
): InboxResult {
    return withContext(Dispatchers.IO) {
        try {
            // Unlike patient messages, the actions here include ROUTE and both patient fields may
            // be null; a null threadId starts a new thread.
            val newMessage = InboxMessage(
                messageId = UUID.randomUUID().toString(),
                messageType = MessageType.STAFF_MESSAGE,
                senderId = fromId,
                senderName = fromName,
                recipientId = toId,
                recipientName = toName,
                patientId = patientId,
                patientName = patientName,
                subject = subject,
                body = body,
                priority = priority,
                status = MessageStatus.COMPLETED,
                isInbound = true,
                threadId = threadId ?: UUID.randomUUID().toString(),
                actions = "REPLY,FORWARD,ROUTE,PRINT"
            )
            // update reapplies the lambda if the list changed in the meantime, so the insert is
            // not lost; position 0 puts the newest message first.
            messages.update { oldList ->
                val currentList = oldList.toMutableList()
                currentList.add(0, newMessage)
                currentList
            }
            InboxSuccessResult(newMessage)
        } catch (e: Exception) {
            InboxErrorResult("Failed to send message: ${e.message}", e)
        }
    }
}
