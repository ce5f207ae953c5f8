package com.torsario.parsai.inbox

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// ---------------------------------------------------------------------------
// Use Case: Forward Message
// ---------------------------------------------------------------------------

class ForwardMessageAction(
    private val repository: InboxRepository,
    private val originalMessageId: String,
    private val fromId: String,
    private val fromName: String,
    private val toId: String,
    private val toName: String,
    private val additionalNote: String? = null
) {
    /**
     * Builds a copy of the original message addressed to a new recipient and prepends it to the
     * repository's message list. Returns Error when the original id is absent or any step throws.
     */
    suspend operator fun invoke(): InboxResult {
        return try {
            val original = withContext(Dispatchers.IO) {
                MessageByIdLookup(repository, originalMessageId)()
            } ?: return InboxErrorResult("Original message not found")

            val forwardSubject = "Fwd: ${original.subject}"
            val forwardBody = buildString {
                // The note and the separator banner appear only when a note is given. Without a
                // note the body opens straight with the quoted header lines.
                if (additionalNote != null) {
                    appendLine(additionalNote)
                    appendLine("\n---------- Forwarded message ----------")
                }
                appendLine("From: ${original.senderName}")
                appendLine("Date: ${original.timestamp}")
                appendLine("Subject: ${original.subject}")
                appendLine("")
                append(original.body)
            }

            // The forward gets a fresh thread id, so it starts its own thread, while replyToId
            // still points at the original. Like a message sent to staff, it is stored unread and
            // COMPLETED.
            val forward = InboxMessage(
                messageId = UUID.randomUUID().toString(),
                messageType = MessageType.STAFF_MESSAGE,
                senderId = fromId,
                senderName = fromName,
                recipientId = toId,
                recipientName = toName,
                patientId = original.patientId,
                patientName = original.patientName,
                patientMrn = original.patientMrn,
                subject = forwardSubject,
                body = forwardBody,
                priority = original.priority,
                status = MessageStatus.COMPLETED,
                threadId = UUID.randomUUID().toString(),
                parentMessageId = originalMessageId,
                actions = "REPLY,FORWARD,ROUTE,PRINT"
            )

            // Copies the list, inserts the forward at index 0 and assigns the new list back.
            // Assigning a new list emits to collectors, which an in-place edit would not do. The
            // update retries on a concurrent write, so no other writer's change is lost.
            repository.messages.update { current -> listOf(forward) + current }

            InboxSuccessResult(forward)
        } catch (e: Exception) {
            InboxErrorResult("Failed to forward: ${e.message}", e)
        }
    }
}
