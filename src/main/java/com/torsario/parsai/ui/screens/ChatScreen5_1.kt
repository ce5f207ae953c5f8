/*
 * Wraps ChatTopBar, unwrapping voice and recording state and forwarding navigation and new-chat
 * actions.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composable
import com.torsario.parsai.ui.ChatViewModel
import com.torsario.parsai.voice.VoiceEvent
import kotlinx.coroutines.launch

@Composable
private fun ChatTopBarSection(
    voiceState: androidx.compose.runtime.State<VoiceEvent>,
    isRecording: androidx.compose.runtime.State<Boolean>,
    scope: kotlinx.coroutines.CoroutineScope,
    drawerState: androidx.compose.material3.DrawerState,
    viewModel: ChatViewModel,
    onNavigateToHistory: () -> Unit,
    onNavigateToSettings: () -> Unit
) {
    // drawerState.open() suspends, so the menu click starts it in the given scope instead of
    // calling it directly.
    ChatTopBar(
        voiceState = voiceState.value,
        isRecording = isRecording.value,
        onMenuClick = { scope.launch { drawerState.open() } },
        onNewChatClick = { viewModel.createConversation() },
        onHistoryClick = onNavigateToHistory,
        onSettingsClick = onNavigateToSettings
    )
}
