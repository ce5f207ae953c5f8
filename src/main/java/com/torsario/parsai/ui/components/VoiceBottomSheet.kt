/*
 * Shows a modal bottom sheet that turns one VoiceUiState snapshot into voice controls and passes
 * each tap to the caller's callbacks. The sheet keeps no voice state of its own. Every toggle
 * reads the current flags in uiState to choose which callback to fire, so the controls change only
 * when the caller supplies a new uiState. Controls are stacked top to bottom in one centered
 * column: status, main button, level meter, transcript, quick actions, voice selector and an
 * optional error line.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.voice.TtsVoice
import com.torsario.parsai.voice.VoiceInteractionMode
import com.torsario.parsai.voice.VoiceUiState

/**
 * Main voice interaction bottom sheet with full controls
 */
@Composable
@ExperimentalMaterial3Api
fun VoiceBottomSheet(
    uiState: VoiceUiState,
    onStartListening: () -> Unit,
    onStopListening: () -> Unit,
    onSpeak: (String) -> Unit,
    onVoiceChange: (TtsVoice) -> Unit,
    onModeChange: (VoiceInteractionMode) -> Unit,
    onStartScribe: (String) -> Unit,
    onStopScribe: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height and has no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismissRequest fires when the user taps the scrim or swipes the sheet down. The caller
    // then decides whether to stop composing the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // The 16dp padding applies inside the sheet, and each child is centered horizontally
        // unless it fills the width itself.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title
            Text(
                text = "Voice Assistant",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Connection status
            ConnectionStatusChip(
                state = uiState.connectionState,
                modifier = Modifier.padding(bottom = 16.dp),
            )

            // Main voice button
            VoiceMainButton(
                isListening = uiState.isListening,
                isSpeaking = uiState.isSpeaking,
                audioLevel = uiState.audioLevel,
                onClick = {
                    if (uiState.isListening) {
                        // The choice between stopping and starting depends only on isListening. A
                        // tap while isSpeaking is true but isListening is false still calls
                        // onStartListening.
                        onStopListening()
                    } else {
                        onStartListening()
                    }
                },
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Audio level indicator
            AudioLevelIndicator(
                level = uiState.audioLevel,
                isActive = uiState.isListening,
                modifier = Modifier.height(50.dp),
                7,
            )

            // The transcript below has a fixed 100dp height, so the sheet keeps a steady size as
            // the transcript and partial text change.
            Spacer(modifier = Modifier.height(16.dp))

            // Transcript display
            TranscriptDisplay(
                transcript = uiState.currentTranscript,
                partialTranscript = uiState.partialTranscript,
                isProcessing = uiState.isProcessing,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .background(
                        MaterialTheme.colorScheme.surfaceVariant,
                        RoundedCornerShape(12.dp),
                    ),
            )

            // The quick actions are spread evenly across the full width and aligned to the top, so
            // labels of different lengths do not shift the icons.
            Spacer(modifier = Modifier.height(16.dp))

            // Quick actions row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Scribe button
                QuickActionButton(
                    icon = Icons.Default.Description,
                    label = "SCRIBE",
                    isActive = uiState.scribeSession != null,
                    onClick = {
                        if (uiState.scribeSession != null) {
                            // Scribe counts as active whenever scribeSession is non-null, so a tap
                            // ends the existing session instead of starting a second one.
                            onStopScribe()
                        } else {
                            // A new scribe session always starts with the fixed "clinical_note"
                            // argument; this sheet offers no other choice.
                            onStartScribe("clinical_note")
                        }
                    },
                )

                // Wake word toggle
                QuickActionButton(
                    icon = Icons.Default.RecordVoiceOver,
                    label = "Wake Word",
                    isActive = uiState.wakeWordEnabled,
                    onClick = {
                        onModeChange(
                            if (uiState.wakeWordEnabled) VoiceInteractionMode.PUSH_TO_TALK
                            else VoiceInteractionMode.WAKE_WORD,
                        )
                    },
                )

                // VAD toggle
                QuickActionButton(
                    icon = Icons.Default.GraphicEq,
                    label = "VAD",
                    isActive = uiState.vadEnabled,
                    onClick = {
                        onModeChange(
                            if (uiState.vadEnabled) VoiceInteractionMode.PUSH_TO_TALK
                            else VoiceInteractionMode.VOICE_ACTIVATED,
                        )
                    },
                )
            }

            // Wake word and VAD each switch between their own mode and PUSH_TO_TALK, so turning one on
            // sends a mode change that replaces the other.
            Spacer(modifier = Modifier.height(16.dp))

            // Voice selector
            VoiceSelector(
                selectedVoice = uiState.selectedVoice,
                onVoiceSelected = onVoiceChange,
            )

            // The error text is composed only when errorMessage is non-null, so no space is
            // reserved for it when there is no error.
            Spacer(modifier = Modifier.height(24.dp))

            // Error message
            uiState.errorMessage?.let { error ->
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(bottom = 8.dp),
                )
            }
        }
    }
}
