/*
 * Streams one chat turn: it stores the user's message, then relays the AI service's streamed reply
 * or, when offline, falls back to a cached answer or a queued request. Online,
 * StreamChunkCollector fills the shared builders and refs during collection, and the assistant
 * message is assembled only after the stream ends. Each branch stores one assistant message and
 * then refreshes conversation metadata.
 */
package com.torsario.parsai.data

import com.torsario.parsai.offline.PendingMessageType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

fun ParsAIRepository.sendMessageStream(
    conversationId: String,
    content: String,
    attachments: List<Attachment> = emptyList(),
    imageData: String? = null,
    reasoning: Boolean = false
): Flow<String> = flow {
    // Save user message
    chatMessageDao.insert(
        ChatMessage(
            conversationId = conversationId,
            role = MessageRole.USER,
            content = if (imageData != null) "[Image attached] $content" else content,
            attachments = attachments
        )
    )

    // Check connectivity
    if (isOnline.value) {
        // The user message was inserted first, so it is among these 20 messages; they are reversed
        // before going to chatStream.
        val history = chatMessageDao.getRecentMessages(conversationId, 20)
        val historyList = history.reversed()

        // The collector writes these four holders during collection, and they are read only after
        // it finishes; the Ref wrappers let it set the flag and the metadata object in place.
        val fullResponse = StringBuilder()
        val reasoningTrace = StringBuilder()
        val hadReasoningTags = Ref.BooleanRef()
        val reasoningMetadata = Ref.ObjectRef<ReasoningMetadata>()

        // Answer text is emitted as it arrives, so callers see partial text before the stored
        // message exists; reasoning text is emitted with a [THINKING] prefix.
        aiService.chatStream(
            messages = historyList,
            imageData = imageData,
            reasoning = reasoning
        ).collect(StreamChunkCollector<Unit>(reasoningMetadata, reasoningTrace, hadReasoningTags, this, fullResponse))

        // Reconstruct full response including thinking tags for parsing
        val fullRawResponse = if (hadReasoningTags.element) {
            "<thinking>$reasoningTrace</thinking>\n\n${fullResponse}"
        } else {
            // With reasoning tags, reasoning "a" and answer "b" become
            // "<thinking>a</thinking>\n\nb"; without them, only the answer is stored.
            fullResponse.toString()
        }

        // Save assistant message with reasoning metadata
        val metadata = reasoningMetadata.element ?: ReasoningParser.extractFromResponse(fullRawResponse)
        // Metadata from the stream wins; otherwise it is parsed back out of the rebuilt raw text.
        chatMessageDao.insert(
            ChatMessage(
                conversationId = conversationId,
                role = MessageRole.ASSISTANT,
                content = fullRawResponse,
                reasoningMetadata = metadata
            )
        )

        // Cache for offline use
        scope.launch {
            // Launched in the repository scope and not awaited; it caches the answer text without
            // the thinking block.
            StreamCacheStep(this@sendMessageStream, content, fullResponse).run()
        }

        updateConversationMetadata(conversationId)
    } else {
        // Offline mode
        val cachedResponse = offlineSyncManager.getCachedResponse(content)
        // The cache lookup uses the message content alone, not the conversation.
        if (cachedResponse != null) {
            val offlineResponse = "[Cached Response]\n\n${cachedResponse.response}"
            emit(offlineResponse)
            chatMessageDao.insert(
                ChatMessage(
                    conversationId = conversationId,
                    role = MessageRole.ASSISTANT,
                    content = offlineResponse
                )
            )
            updateConversationMetadata(conversationId)
        } else {
            // Requests with image data are queued as image analysis, and all others as chat.
            val messageType = if (imageData != null) PendingMessageType.IMAGE_ANALYSIS else PendingMessageType.CHAT
            offlineSyncManager.queueMessage(
                conversationId = conversationId,
                content = content,
                messageType = messageType,
                imageUrl = imageData
            )
            // The notice is emitted and also stored, so it stays in the history.
            val queuedMsg = "[Offline] Message queued. Will be sent when back online."
            emit(queuedMsg)
            chatMessageDao.insert(
                ChatMessage(
                    conversationId = conversationId,
                    role = MessageRole.ASSISTANT,
                    content = queuedMsg
                )
            )
            updateConversationMetadata(conversationId)
        }
    }
}
