/*
 * Builds a new patient message with a fresh UUID and prepends it to the messages list, returning
 * it inside InboxSuccessResult. The patient fills both the recipient and patient fields, and any
 * exception becomes an InboxErrorResult.
 */
package com.torsario.parsai.inbox

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Sends a message to a patient. */
suspend fun InboxRepository.sendToPatient(
    fromId: String,
    fromName: String,
    patientId: String,
    patientName: String,
    subject: String,
    body: String,
    priority: MessagePriority,
    threadId: String?,
    parentMessageId: String?
): InboxResult {
    return withContext(Dispatchers.IO) {
        try {
            // The MRN is copied from the first existing message about the same patient, or null
            // when there is none; a null threadId starts a new thread under its own UUID.
            val newMessage = InboxMessage(
                messageId = UUID.randomUUID().toString(),
                messageType = MessageType.PATIENT_MESSAGE,
                senderId = fromId,
                senderName = fromName,
                recipientId = patientId, // Treated as recipient
                recipientName = patientName,
                patientId = patientId,
                patientName = patientName,
                patientMrn = messages.value.firstOrNull { it.patientId == patientId }?.patientMrn,
                subject = subject,
                body = body,
                priority = priority,
                status = MessageStatus.COMPLETED,
                isInbound = true,
                threadId = threadId ?: UUID.randomUUID().toString(),
                parentMessageId = parentMessageId,
                actions = "REPLY,FORWARD,PRINT"
            )
            // update retries the lambda on a concurrent change, and index 0 keeps the newest
            // message first.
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
