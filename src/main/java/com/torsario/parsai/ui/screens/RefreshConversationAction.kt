/*
 * Runs a pull-to-refresh: after a haptic tick, the shared isRefreshing flag goes true and a
 * coroutine in the given scope re-selects the current conversation, then clears the flag.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.torsario.parsai.ui.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RefreshConversationAction(
    private val haptic: HapticFeedback,
    private val scope: CoroutineScope,
    private val isRefreshing: MutableState<Boolean>,
    private val viewModel: ChatViewModel,
) {
    operator fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // Set before launching so the indicator appears at once, not after the coroutine starts.
        isRefreshing.value = true
        scope.launch {
            // Reload current conversation messages via selectConversation
            val currentId = viewModel.currentConversationId.value
            // With no current conversation nothing is reloaded, but the indicator still shows and
            // is cleared after the pause.
            if (currentId != null) {
                viewModel.selectConversation(currentId)
            }
            // Short pause before hiding the refresh indicator
            delay(500)
            isRefreshing.value = false
        }
    }
}
