/*
 * Holds one chat message together with its display flags and action callbacks, and renders them
 * through OptimizedChatMessageItem whenever it is invoked as a composable lambda.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import com.torsario.parsai.data.ChatMessage

private class OptimizedChatMessageItemContent(
    private val message: ChatMessage,
    private val isStreaming: Boolean,
    private val streamingThinking: String?,
    private val isSelected: Boolean,
    private val onLongPress: () -> Unit,
    private val onCopy: () -> Unit,
    private val onShare: () -> Unit,
    private val onRegenerate: () -> Unit,
    private val onDismissActions: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each field is forwarded by name with no change. Adding a parameter to
        // OptimizedChatMessageItem therefore means adding a field here and passing it through.
        OptimizedChatMessageItem(
            message = message,
            isStreaming = isStreaming,
            streamingThinking = streamingThinking,
            isSelected = isSelected,
            onLongPress = onLongPress,
            onCopy = onCopy,
            onShare = onShare,
            onRegenerate = onRegenerate,
            onDismissActions = onDismissActions,
        )
    }
}
