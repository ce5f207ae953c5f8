/*
 * Fills the scaffold's content area with one screen picked from the current UI state. The holder
 * keeps the state, session list, view model, clipboard, coroutine scope and snackbar host
 * together. When invoked with the scaffold's padding, it reads the state to choose a screen, and
 * that screen's callbacks go straight back to view model calls.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScribeEnhancedScaffoldBody(
    val uiState: State<ScribeEnhancedUiState>,
    val sessions: State<List<ScribeSession>>,
    val viewModel: ScribeEnhancedViewModel,
    val clipboardManager: ClipboardManager,
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
)

@Composable
internal operator fun ScribeEnhancedScaffoldBody.invoke(it: PaddingValues) {
    /**
     * The scaffold's inner padding is applied here so the chosen screen does not sit under the top
     * bar.
     */
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(it),
    ) {
        // Branches are checked in order and the first match wins, so the order sets priority. For
        // example, a state with no session, isRecording false and isPaused true matches the first
        // branch and shows the start screen. If no branch matches, the column stays empty.
        when {
                // Start screen (no active session)
                uiState.value.currentSession == null && !uiState.value.isRecording -> {
                    // Both start actions open the note type dialog rather than starting a
                    // recording directly.
                    StartScreen(
                        sessions = sessions.value,
                        onStartRecording = { viewModel.showNoteTypeDialog(true) },
                        onSelectNoteType = { viewModel.showNoteTypeDialog(true) },
                        onLoadSession = { sessionId -> viewModel.loadSession(sessionId) },
                        onDeleteSession = { sessionId -> viewModel.deleteSession(sessionId) }
                    )
                }

                // Recording/Paused screen
                uiState.value.isRecording || uiState.value.isPaused -> {
                    // This branch is reached only when the first one fails, so a paused state
                    // needs a session or active recording to show here.
                    RecordingScreen(
                        state = uiState.value,
                        onToggleRecording = { viewModel.toggleRecording() },
                        onStopRecording = { viewModel.stopRecording() },
                        onCancelRecording = { viewModel.cancelRecording() }
                    )
                }

                // Processing screen
                uiState.value.isProcessing -> {
                    // Recording or pause state takes priority, so this shows only once both are
                    // false.
                    ProcessingScreen(
                        message = uiState.value.progressMessage,
                        percent = uiState.value.progressPercent
                    )
                }

                // Note review screen
                uiState.value.formattedNote.isNotEmpty() || uiState.value.rawTranscription.isNotEmpty() -> {
                    // This is reached only with a session, no recording, pause or processing, and
                    // some note or transcription text. A new recording clears the session before
                    // reopening the dialog. Copy takes only formattedNote, and the snackbar is
                    // launched in the scope because showSnackbar suspends.
                    NoteReviewScreen(
                        state = uiState.value,
                        onContentChange = { viewModel.updateContent(it) },
                        onSave = { viewModel.saveNote() },
                        onNewRecording = { viewModel.clearSession(); viewModel.showNoteTypeDialog(true) },
                        onSetTab = { viewModel.setReviewTab(it) },
                        onTogglePlay = { viewModel.togglePlayback() },
                        onSeekTo = { viewModel.seekTo(it) },
                        onSkipBack = { viewModel.skipBack() },
                        onSkipForward = { viewModel.skipForward() },
                        onCycleSpeed = { viewModel.cyclePlaybackSpeed() },
                        onCopy = {
                            clipboardManager.setText(AnnotatedString(uiState.value.formattedNote))
                            scope.launch { snackbarHostState.showSnackbar("Copied to clipboard") }
                        }
                    )
                }
            }
    }
}
