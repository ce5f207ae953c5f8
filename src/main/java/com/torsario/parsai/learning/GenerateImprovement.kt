package com.torsario.parsai.learning

import com.torsario.parsai.data.AIService
import com.torsario.parsai.data.ChatMessage
import com.torsario.parsai.data.ChatResponse
import com.torsario.parsai.data.MessageRole

/**
 * Sends the prompt to the AI service as a user message and returns the reply's content.
 */
suspend fun AIService.generateImprovement(prompt: String): Result<String> {
    // Every prompt goes under the fixed conversation id "self-improvement", one single-message list per
    // call.
    val message = ChatMessage(
        conversationId = "self-improvement",
        role = MessageRole.USER,
        content = prompt
    )
    // A failed chat stays a failure; only success is mapped to content.
    return chat(listOf(message)).map { response: ChatResponse -> response.content }
}
