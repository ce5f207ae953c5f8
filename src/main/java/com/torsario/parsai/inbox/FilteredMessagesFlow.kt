/*
 * Streams the repository's messages narrowed by one fixed InboxFilter, re-running matches over the
 * whole list on each emission.
 */
package com.torsario.parsai.inbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// ---------------------------------------------------------------------------
// Flow Providers
// ---------------------------------------------------------------------------

class FilteredMessagesFlow(
    private val repository: InboxRepository,
    private val filter: InboxFilter
) {
    operator fun invoke(): Flow<List<InboxMessage>> {
        // Each collector does its own filtering, and nothing is cached between emissions.
        return repository.messages.map { messages ->
            messages.filter { filter.matches(it) }
        }
    }
}
