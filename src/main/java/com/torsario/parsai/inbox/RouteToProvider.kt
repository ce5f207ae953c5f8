/*
 * Moves an existing message to another provider by copying its entry with the new recipient, a
 * ROUTED status and isInbound false, then publishing the edited copy of the messages list.
 * routeToOnCall relies on it to do its routing.
 */
package com.torsario.parsai.inbox

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Routes a message to a specific provider. */
suspend fun InboxRepository.routeToProvider(
    toProviderId: String,
    toProviderName: String,
    messageId: String
): InboxResult {
    return withContext(Dispatchers.IO) {
        try {
            val currentList = messages.value.toMutableList()
            val index = currentList.indexOfFirst { it.messageId == messageId }
            // When no message has this id, the list is left as it is and the call still reports
            // success.
            if (index >= 0) {
                // The previous recipient is kept as the routing origin.
                currentList[index] = currentList[index].copy(
                    recipientId = toProviderId,
                    recipientName = toProviderName,
                    status = MessageStatus.ROUTED,
                    isInbound = false,
                    routedFromId = currentList[index].recipientId,
                    routedFromName = currentList[index].recipientName
                )
                messages.value = currentList
            }
            InboxSuccessResult(Unit)
        } catch (e: Exception) {
            InboxErrorResult("Failed to route message: ${e.message}", e)
        }
    }
}
