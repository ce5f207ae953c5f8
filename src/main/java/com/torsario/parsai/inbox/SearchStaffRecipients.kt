/*
 * Filters the provider list by a case-insensitive substring match on name or department; an empty
 * query matches every provider.
 */
package com.torsario.parsai.inbox

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Searches staff recipients by name or department, ignoring case. */
suspend fun InboxRepository.searchStaffRecipients(query: String): List<MessageRecipient> {
    return withContext(Dispatchers.IO) {
        providers.value.filter {
            it.recipientName.contains(query, ignoreCase = true) ||
                    it.department?.contains(query, ignoreCase = true) == true
        }
    }
}
