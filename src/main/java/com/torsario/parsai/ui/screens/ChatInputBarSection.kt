package com.torsario.parsai.ui.screens

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import com.torsario.parsai.ui.ChatUiState
import com.torsario.parsai.ui.ChatViewModel

/**
 * Only the MutableState parameters are written here; the State parameters are only read.
 */
@Composable
internal fun ChatInputBarSection(
    inputText: androidx.compose.runtime.MutableState<String>,
    viewModel: ChatViewModel,
    showVoiceModeDialog: androidx.compose.runtime.MutableState<Boolean>,
    showImageDialog: androidx.compose.runtime.MutableState<Boolean>,
    showVideoDialog: androidx.compose.runtime.MutableState<Boolean>,
    filePickerLauncher: ManagedActivityResultLauncher<String, *>,
    isRecording: androidx.compose.runtime.State<Boolean>,
    isLocalListening: androidx.compose.runtime.State<Boolean>,
    isLocalSpeaking: androidx.compose.runtime.State<Boolean>,
    audioAmplitude: androidx.compose.runtime.State<Float>,
    isAutoListenEnabled: androidx.compose.runtime.State<Boolean>,
    uiState: androidx.compose.runtime.State<ChatUiState>,
    streamingResponse: androidx.compose.runtime.State<String>,
    handleVoiceToggle: () -> Unit,
    showClinicalTools: androidx.compose.runtime.MutableState<Boolean>,
    inputFocus: androidx.compose.ui.focus.FocusRequester
) {
    // Only the attachment count and the recognized input from ChatUiState reach the bar, not the
    // attachments themselves.
    EnhancedChatInputBar(
        inputText = inputText.value,
        onInputChange = { inputText.value = it },
        onSendClick = {
            if (inputText.value.isNotBlank()) {
                // The text is sent untrimmed, and whitespace-only input such as "   " fails
                // isNotBlank, so it is neither sent nor cleared.
                viewModel.sendMessageStreaming(inputText.value)
                // The field is cleared after the call, and the call already holds the String it
                // was given, so clearing does not change the sent message.
                inputText.value = ""
            }
        },
        onStopClick = { viewModel.stopGeneration() },
        onMicClick = handleVoiceToggle,
        onVoiceModeClick = { showVoiceModeDialog.value = true },
        onAutoListenToggle = { viewModel.toggleAutoListen() },
        onImageClick = { showImageDialog.value = true },
        onVideoClick = { showVideoDialog.value = true },
        onFileClick = { filePickerLauncher.launch("*/*") },
        isListening = isRecording.value || isLocalListening.value,
        isSpeaking = isLocalSpeaking.value,
        amplitude = audioAmplitude.value,
        isAutoListenEnabled = isAutoListenEnabled.value,
        isLoading = uiState.value.isLoading,
        isStreaming = streamingResponse.value.isNotEmpty(),
        pendingAttachments = uiState.value.pendingAttachments.size,
        recognizedText = uiState.value.currentInput,
        onClinicalToolsClick = { showClinicalTools.value = true },
        inputFocus = inputFocus
    )
}
