/*
 * Stores a chat response's text under its message content through the repository's offline sync
 * manager.
 */
package com.torsario.parsai.data

internal class SendMessageCacheStep(
    private val repository: ParsAIRepository,
    private val content: String,
    private val response: ChatResponse
) {
    suspend fun run() {
        repository.offlineSyncManager.cacheResponse(this.content, this.response.content)
    }
}
