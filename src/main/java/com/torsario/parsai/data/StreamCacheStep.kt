/*
 * Caches the builder's text, as it stands when run is called, under the message content through
 * the offline sync manager.
 */
package com.torsario.parsai.data

internal class StreamCacheStep(
    private val repository: ParsAIRepository,
    private val content: String,
    private val fullResponse: StringBuilder
) {
    suspend fun run() {
        repository.offlineSyncManager.cacheResponse(this.content, this.fullResponse.toString())
    }
}
