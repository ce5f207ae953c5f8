/*
 * Renders one chat message row from a list index and wires its selection, copy and regenerate
 * actions. Selection lives in one shared mutable state that holds at most one message id.
 * Selecting a row therefore replaces any earlier choice, and dismissing clears it for every row.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.torsario.parsai.data.ChatMessage
import com.torsario.parsai.ui.ChatViewModel
import com.torsario.parsai.ui.components.optimizedChatMessageItem

internal class MessageListItem(
    private val items: List<ChatMessage>,
    private val copyToClipboardWithFeedback: (String) -> Unit,
    private val selectedMessageId: MutableState<String?>,
    private val haptic: HapticFeedback,
    private val viewModel: ChatViewModel
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {

        // The index must lie within items, or the list lookup throws.
        val message = items[index]
        // Reading the shared state here makes this row recompose whenever the selection moves to
        // or away from it.
        val isSelected = selectedMessageId.value == message.id

        // Copy and content lookups capture this row's message, so they always act on the text that
        // was shown.
        optimizedChatMessageItem(
            message = message,
            isSelected = isSelected,
            onToggleSelection = {
                selectedMessageId.value = message.id
            },
            onCopyMessage = {
                copyToClipboardWithFeedback(message.content)
            },
            getMessageContent = { message.content },
            onRegenerateResponse = if (message.role == com.torsario.parsai.data.MessageRole.ASSISTANT) {
                {

                    // Regeneration is offered only for assistant messages; other roles pass null,
                    // so their rows get no regenerate action.
                    haptic.performHapticFeedback(
                        androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress
                    )
                    viewModel.regenerateResponse()
                }
            } else null,
            onDismissSelection = {
                selectedMessageId.value = null
            }
        )
    }
}
