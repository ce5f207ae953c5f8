/*
 * Finds a message by id in the current snapshot, returning null when none matches.
 */
package com.torsario.parsai.inbox

class MessageByIdLookup(
    private val repository: InboxRepository,
    private val messageId: String
) {
    operator fun invoke(): InboxMessage? {
        return repository.messages.value.find { it.messageId == messageId }
    }
}
