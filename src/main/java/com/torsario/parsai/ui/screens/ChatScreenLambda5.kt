/*
 * Builds the chat screen layout as a Material 3 Scaffold and splits the captured state and
 * callbacks among three parts: ChatScreen5Part1 in the top bar, ChatScreen5Part2 in the bottom bar
 * and ChatScreen5Part3 as the body. Several values go to more than one part: viewModel reaches all
 * three, isRecording goes to both bars, and uiState and streamingResponse go to the bottom bar and
 * the body. State holders are passed rather than their current values, so each part reads the
 * value itself when it composes.
 */
package com.torsario.parsai.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.torsario.parsai.data.ChatMessage
import com.torsario.parsai.data.ReasoningMetadata
import com.torsario.parsai.ui.ChatUiState
import com.torsario.parsai.ui.ChatViewModel
import com.torsario.parsai.voice.VoiceEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Captures every value the three parts need, so invoke takes no arguments. The MutableState fields
 * are the same holder objects the caller owns, so a write made inside any part is seen by every
 * other reader of that holder.
 */
internal class ChatScreenLambda5(
    private val onNavigateToHistory: () -> Unit,
    private val onNavigateToSettings: () -> Unit,
    private val voiceState: State<VoiceEvent>,
    private val isRecording: State<Boolean>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val viewModel: ChatViewModel,
    private val handleVoiceToggle: () -> Unit,
    private val inputText: MutableState<String>,
    private val showVoiceModeDialog: MutableState<Boolean>,
    private val showImageDialog: MutableState<Boolean>,
    private val showVideoDialog: MutableState<Boolean>,
    private val filePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val isLocalListening: State<Boolean>,
    private val isLocalSpeaking: State<Boolean>,
    private val audioAmplitude: State<Float>,
    private val isAutoListenEnabled: State<Boolean>,
    private val uiState: State<ChatUiState>,
    private val streamingResponse: State<String>,
    private val onRefresh: () -> Unit,
    private val pullRefreshState: PullToRefreshState,
    private val messages: State<List<ChatMessage>>,
    private val haptic: HapticFeedback,
    private val isRefreshing: MutableState<Boolean>,
    private val listState: LazyListState,
    private val copyToClipboardWithFeedback: (String) -> Unit,
    private val selectedMessageId: MutableState<String?>,
    private val streamingMetadata: State<ReasoningMetadata?>,
    private val streamingThinking: State<String?>,
) {
    /**
     * Must be called from composition; each call builds the Scaffold from whatever the fields
     * reference at that moment.
     */
    @Composable
    operator fun invoke() {
        // The bars are passed as slot lambdas, and the body lambda receives the PaddingValues that
        // Scaffold computes from the bars' sizes; passing them on lets ChatScreen5Part3 keep its
        // content clear of both bars.
        Scaffold(
            topBar = {
                ChatScreen5Part1(
                    onNavigateToHistory,
                    onNavigateToSettings,
                    voiceState,
                    isRecording,
                    scope,
                    drawerState,
                    viewModel,
                )
            },
            bottomBar = {
                ChatScreen5Part2(
                    handleVoiceToggle,
                    inputText,
                    viewModel,
                    showVoiceModeDialog,
                    showImageDialog,
                    showVideoDialog,
                    filePickerLauncher,
                    isRecording,
                    isLocalListening,
                    isLocalSpeaking,
                    audioAmplitude,
                    isAutoListenEnabled,
                    uiState,
                    streamingResponse,
                )
            },
        ) { padding ->
            ChatScreen5Part3(
                padding,
                onRefresh,
                pullRefreshState,
                messages,
                uiState,
                streamingResponse,
                haptic,
                viewModel,
                isRefreshing,
                listState,
                copyToClipboardWithFeedback,
                selectedMessageId,
                streamingMetadata,
                streamingThinking,
            )
        }
    }
}
