/*
 * Finds the first on-call provider in list order and delegates the actual move to routeToProvider,
 * returning an error result when no provider is on call.
 */
package com.torsario.parsai.inbox

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Routes a message to the first provider that is on call. */
suspend fun InboxRepository.routeToOnCall(messageId: String): InboxResult {
    return withContext(Dispatchers.IO) {
        try {
            val onCallProvider = providers.value.firstOrNull { it.isOnCall }
                ?: return@withContext InboxErrorResult("No on-call provider found")
            // The result of routeToProvider, success or error, is returned unchanged.
            routeToProvider(onCallProvider.recipientId, onCallProvider.recipientName, messageId)
        } catch (e: Exception) {
            InboxErrorResult("Failed to route to on-call: ${e.message}", e)
        }
    }
}
