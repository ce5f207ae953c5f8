/*
 * Streams messages for which matchesFolder accepts one fixed folder, recomputed from the full list
 * on every repository emission.
 */
package com.torsario.parsai.inbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MessagesByFolderFlow(
    private val repository: InboxRepository,
    private val folder: InboxFolder
) {
    operator fun invoke(): Flow<List<InboxMessage>> {
        return repository.messages.map { messages ->
            messages.filter { it.matchesFolder(folder) }
        }
    }
}
