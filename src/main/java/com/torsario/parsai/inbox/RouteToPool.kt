/*
 * Reassigns an existing message to a routing pool by rewriting its entry in the messages list. The
 * pool's name and display name fill the recipient fields, the status becomes ROUTED, and the pool
 * itself is recorded on the message.
 */
package com.torsario.parsai.inbox

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Routes a message to a routing pool. */
suspend fun InboxRepository.routeToPool(pool: RoutingPool, messageId: String): InboxResult {
    return withContext(Dispatchers.IO) {
        try {
            val currentList = messages.value.toMutableList()
            val index = currentList.indexOfFirst { it.messageId == messageId }
            // An unknown messageId changes nothing, yet the call still yields InboxSuccessResult.
            if (index >= 0) {
                // The pool takes the recipient slot; the previous recipient is kept as the routing origin.
                currentList[index] = currentList[index].copy(
                    recipientId = pool.name,
                    recipientName = pool.displayName,
                    status = MessageStatus.ROUTED,
                    isInbound = false,
                    routedFromId = currentList[index].recipientId,
                    routedFromName = currentList[index].recipientName,
                    routingPool = pool
                )
                // Assigning a new list replaces the whole value, so collectors see the change.
                messages.value = currentList
            }
            InboxSuccessResult(Unit)
        } catch (e: Exception) {
            InboxErrorResult("Failed to route to pool: ${e.message}", e)
        }
    }
}
