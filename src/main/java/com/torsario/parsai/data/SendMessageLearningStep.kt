/*
 * Logs a message and its chat response's text as one conversation with the repository's learning
 * engine.
 */
package com.torsario.parsai.data

internal class SendMessageLearningStep(
    private val repository: ParsAIRepository,
    private val content: String,
    private val response: ChatResponse
) {
    suspend fun run() {
        repository.learningEngine.logConversation(this.content, this.response.content)
    }
}
