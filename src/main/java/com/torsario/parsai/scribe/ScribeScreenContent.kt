/*
 * Renders the main Scribe body, choosing one screen from the current ScribeUiState and wiring each
 * screen's callbacks to ScribeViewModel methods. Because uiState.value and sessions.value are read
 * inside the composable, Compose redraws the chosen screen when those states change. The start
 * screen never calls the view model to begin a session; it only sets showNoteTypeDialog to true,
 * and the dialog callbacks then start the session.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * ScribeScreen lambda #5
 */
class ScribeScreenContent(val uiState: State<ScribeUiState>, val showNoteTypeDialog: MutableState<Boolean>, val sessions: State<List<ScribeSession>>, val viewModel: ScribeViewModel) {
    /**
     * The when branches are tested in order and the first match wins. No current session and not
     * recording gives the start screen. Recording or paused gives the recording screen, even if a
     * note already exists. Processing comes next. The note screen shows only if formattedNote or
     * transcription is non-empty. If no branch matches, the column stays empty, for example with a
     * session whose texts are empty and which is neither recording, paused nor processing.
     */
    @Composable
    operator fun invoke(values: PaddingValues) { Column(modifier = Modifier.fillMaxSize().padding(values), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        //· Main content based on state
        when {
            //· Start/History screen
            uiState.value.currentSession == null && !uiState.value.isRecording -> StartScreen(onStartSession = remember { { showNoteTypeDialog.value = true } }, sessions = sessions.value, onResumeSession =  { session -> viewModel.resumeSession(session.id) }, onDeleteSession =  { session -> viewModel.deleteSession(session.id) })
            //· Recording screen
            uiState.value.isRecording || uiState.value.isPaused -> RecordingScreen(
                uiState = uiState.value,
                onToggleRecording = { viewModel.toggleRecording() },
                onStop = { viewModel.stopSession() },
                formatDuration = { millis -> viewModel.formatDuration(millis) },
            )
            //· Processing screen
            uiState.value.isProcessing -> ProcessingScreen(message = uiState.value.progressMessage, percent = uiState.value.progressPercent)
            //· Review/Note screen
            uiState.value.formattedNote.isNotEmpty() || uiState.value.transcription.isNotEmpty() -> NoteScreen(
                uiState = uiState.value,
                onEdit = { viewModel.startEditing() },
                onContentChange =  { value -> viewModel.updateEditedNote(value) },
                onSave = { viewModel.saveEditedNote() },
                onCancel = { viewModel.cancelEditing() },
                onFinalize = { viewModel.finalizeSession() },
                onNewSession = { viewModel.clearCurrentSession() },
            )
        }
    } }
}
