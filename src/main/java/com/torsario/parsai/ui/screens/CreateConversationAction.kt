/*
 * Wraps conversation creation as a no-argument callback that plays a text-handle-move haptic tick
 * before each request to the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback

import com.torsario.parsai.ui.ChatViewModel

internal class CreateConversationAction(private val haptic: HapticFeedback, private val viewModel: ChatViewModel): () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(
            androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove
        )
        viewModel.createConversation()
    }
}
