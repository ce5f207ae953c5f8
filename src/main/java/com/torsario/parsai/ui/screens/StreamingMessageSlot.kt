/*
 * Shows the assistant reply that is still arriving as an extra list row. The row is rebuilt on
 * each composition from three observable states: response text, reasoning metadata and thinking
 * text.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.data.ChatMessage
import com.torsario.parsai.data.MessageRole
import com.torsario.parsai.data.ReasoningMetadata
import com.torsario.parsai.ui.components.optimizedChatMessageItem

internal class StreamingMessageSlot(
    private val streamingResponse: State<String>,
    private val streamingMetadata: State<ReasoningMetadata?>,
    private val streamingThinking: State<String?>,
) {
    /**
     * Reading each state's value inside this composable makes the row recompose as new streamed
     * text arrives. Selection, copy and regenerate are all inert, because the message is built
     * here with a fixed string and stands for a reply that is not yet complete.
     */
    @Composable
    fun invoke(scope: LazyItemScope) {

        // Placeholder item showing the response that is still being streamed
        optimizedChatMessageItem(
            message = ChatMessage(
                "streaming",
                "",
                MessageRole.ASSISTANT,
                streamingResponse.value,
                reasoningMetadata = streamingMetadata.value
            ),
            isStreaming = true,
            streamingThinking = streamingThinking.value,
            isSelected = false,
            onToggleSelection = {},
            onCopyMessage = {},
            getMessageContent = {},
            onRegenerateResponse = null,
            onDismissSelection = {}
        )
    }

}
