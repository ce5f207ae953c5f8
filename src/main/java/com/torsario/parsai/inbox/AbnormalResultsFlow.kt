package com.torsario.parsai.inbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AbnormalResultsFlow(
    private val repository: InboxRepository
) {
    /**
     * Re-filters on every emission of results, keeping only entries flagged isAbnormal.
     */
    operator fun invoke(): Flow<List<InboxResultEntity>> {
        return repository.results.map { results ->
            results.filter { it.isAbnormal }
        }
    }
}
