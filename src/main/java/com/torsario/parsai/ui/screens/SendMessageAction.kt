package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.torsario.parsai.ui.ChatViewModel

/**
 * Send handler that gives haptic feedback before creating a conversation and streaming the text.
 */
internal class SendMessageAction(private val haptic: HapticFeedback, private val viewModel: ChatViewModel):
    (String) -> Unit {
    override fun invoke(text: String) {
        haptic.performHapticFeedback(
            androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove
        )
        // A conversation is requested only when none is open, so later messages stay in it.
        if (viewModel.currentConversationId.value == null) viewModel.createConversation()
        viewModel.sendMessageStreaming(text)
    }

}
