/*
 * Summarizes one thread from the current message snapshot, giving participants, counts, latest
 * activity and time-sorted messages, or null when no message carries the id.
 */
package com.torsario.parsai.inbox

class MessageThreadLookup(
    private val repository: InboxRepository,
    private val threadId: String
) {
    operator fun invoke(): InboxThread? {
        val messages = repository.messages.value.filter { it.threadId == threadId }
        if (messages.isEmpty()) return null
        // The empty check above guarantees a result here, and the earliest message supplies the
        // subject and patient.
        val first = messages.minByOrNull { it.timestamp }!!
        return InboxThread(
            threadId,
            first.subject,
            ArrayList(messages.flatMap {
                // distinctBy keeps the first entry per id, so a role stays null if that person
                // first appears as a recipient.
                listOf(
                    MessageParticipant(it.senderId, it.senderName, it.senderRole),
                    MessageParticipant(it.recipientId, it.recipientName, null)
                )
            }.distinctBy { it.participantId }),
            messages.size,
            messages.count { !it.isRead },
            messages.maxOfOrNull { it.timestamp },
            messages.maxByOrNull { it.timestamp }?.body?.take(100),
            first.patientId,
            first.patientName,
            messages.sortedBy { it.timestamp }
        )
    }
}
