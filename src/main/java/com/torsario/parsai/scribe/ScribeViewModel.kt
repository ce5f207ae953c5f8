/*
 * Backs the medical scribe screen by folding many service flows into one ScribeUiState that the
 * screen observes. Three collectors started in init feed that state: a combined snapshot of nine
 * service flows, a stream of transcription events, and the connection status. User actions launch
 * coroutines on viewModelScope that call ScribeService and then write the returned session or
 * values back into the state. The note has a draft copy, editedNote, which service updates leave
 * alone while isEditing is true. On teardown the view model closes the service's socket, releases
 * the recorder and cancels both of their scopes.
 */
package com.torsario.parsai.scribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the medical scribe screen
 */
@HiltViewModel
class ScribeViewModel @Inject constructor(
    private val scribeService: ScribeService
) : ViewModel() {

    /**
     * The arguments are positional, so their order must match the parameter order of
     * ScribeUiState's constructor. Any change to that constructor needs this list checked again.
     */
    private val _uiState = MutableStateFlow(
        ScribeUiState(
            false, false, false, null, "", "", emptyList<TranscriptionSegment>(), emptyList<IcdCode>(), emptyList<CptCode>(), null,
            0f, 0L, true, null, "", 0, false, ""
        )
    )
    val uiState: StateFlow<ScribeUiState> = _uiState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the DAO query running for five seconds after the last collector
     * leaves, so a brief resubscribe such as a configuration change does not restart it.
     * Collectors see an empty list until the database first emits.
     */
    val sessions: StateFlow<List<ScribeSession>> = scribeService.sessionDao.observeAll()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * Exposes the service's status flow itself, not a copy, so resumeRecording's write to
     * status.value shows up here directly.
     */
    val scribeState: StateFlow<ScribeState> = scribeService.status

    init {
        // Observe service state
        viewModelScope.launch {
            // With more than five flows, combine hands the lambda an array of values, one per flow
            // in the order listed. Each cast below depends on that order, so adding or reordering
            // a flow means changing the indices to match. The lambda runs again whenever any one
            // of the flows emits.
            combine(
                scribeService.isRecording,
                scribeService.isPaused,
                scribeService.audioLevel,
                scribeService.recordingDuration,
                scribeService.transcription,
                scribeService.note,
                scribeService.segments,
                scribeService.speakerStats,
                scribeService.offlineStatus
            ) { values ->
                val isRecording = values[0] as Boolean
                val isPaused = values[1] as Boolean
                val audioLevel = values[2] as Float
                val duration = values[3] as Long
                val transcription = values[4] as String
                val note = values[5] as String
                @Suppress("UNCHECKED_CAST")
                val segments = values[6] as List<TranscriptionSegment>
                @Suppress("UNCHECKED_CAST")
                val codes = values[7] as Pair<List<IcdCode>, List<CptCode>>
                val isOnline = values[8] as Boolean
                // Every emission overwrites all of these fields from the service, including
                // transcription and the note after clearCurrentSession or loadSession has set
                // them.
                _uiState.update { state ->
                    state.copy(
                        isRecording = isRecording,
                        isPaused = isPaused,
                        transcription = transcription,
                        formattedNote = note,
                        segments = segments,
                        icdCodes = codes.first,
                        cptCodes = codes.second,
                        audioLevel = audioLevel,
                        recordingDuration = duration,
                        isOnline = isOnline,
                        // Only auto-update editedNote if user is not actively editing
                        editedNote = if (!state.isEditing) note else state.editedNote
                    )
                }
            }.collect()
        }

        // Observe transcription events
        viewModelScope.launch {
            scribeService.progressEvents.collect { event ->
                handleTranscriptionEvent(event)
            }
        }

        // Observe state changes
        viewModelScope.launch {
            // This and the combined collector both write isRecording, so the value from whichever
            // emitted last is the one that shows. For example, a status other than RECORDING sets
            // isRecording to false even if the isRecording flow is still true.
            scribeService.status.collect { status ->
                _uiState.update { it.copy(isRecording = status == ConnectionState.RECORDING) }
            }
        }
    }

    /**
     * Only note, code, E/M level, progress and error events change state. Segment and transcript
     * events are handled by the combined collector instead. NoteGenerated replaces editedNote even
     * while the user is editing.
     */
    private fun handleTranscriptionEvent(event: ScribeBase) {
        when (event) {
            is FinalSegment -> {
                // No UI change
            }
            is NoteGenerated -> {
                _uiState.update {
                    it.copy(
                        formattedNote = event.note,
                        editedNote = event.note
                    )
                }
            }
            is CodesGenerated -> {
                _uiState.update {
                    it.copy(
                        icdCodes = event.icdCodes,
                        cptCodes = event.cptCodes
                    )
                }
            }
            is EmLevelEstimated -> {
                _uiState.update { it.copy(emLevel = event.emLevel) }
            }
            is ProgressUpdate -> {
                _uiState.update {
                    it.copy(
                        progressMessage = event.message,
                        progressPercent = event.percent
                    )
                }
            }
            is ScribeError -> {
                _uiState.update { it.copy(error = event.message) }
            }
            is PartialTranscript -> {
                // No UI change
            }
            else -> {}
        }
    }

    /**
     * Start a new recording session
     */
    fun startSession(
        noteType: ScribeNoteType = ScribeNoteType.SOAP,
        patientId: String? = null,
        patientName: String? = null,
        specialty: String? = null,
        recordingMode: ScribeAudioRecorder.RecordingMode = ScribeAudioRecorder.RecordingMode.HIGH_QUALITY
    ) {
        viewModelScope.launch {
            // The old error is cleared before the service call, so an error the call reports is
            // not wiped out afterwards.
            _uiState.update { it.copy(error = null) }

            val session = scribeService.startSession(
                noteType,
                patientId,
                patientName,
                specialty,
                recordingMode
            )

            _uiState.update { it.copy(currentSession = session) }
        }
    }

    /**
     * Stop the current recording session
     */
    fun stopSession() {
        viewModelScope.launch {
            val session = scribeService.stopSession()
            _uiState.update { it.copy(currentSession = session) }
        }
    }

    /**
     * Pause the current recording session
     */
    fun pauseSession() {
        viewModelScope.launch {
            scribeService.pauseSession()
        }
    }

    /**
     * Resume the current recording session
     */
    fun resumeRecording() {
        // Resume recording in audio recorder
        scribeService.audioRecorder.resumeRecording()
        // Runs on the calling thread with no coroutine: it resumes the recorder, then marks the
        // status RECORDING. The status collector in init turns that into isRecording = true.
        scribeService.status.value = ConnectionState.RECORDING
    }

    /**
     * Resume a specific session by ID
     */
    fun resumeSession(sessionId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(error = null) }

            val session = scribeService.resumeSession(sessionId)
            _uiState.update { it.copy(currentSession = session) }
        }
    }

    /**
     * Start, resume or pause recording depending on the current state
     */
    fun toggleRecording() {
        // The decision uses the state as it is at call time. Not recording with no session starts
        // a new SOAP session with the defaults. Not recording with a session, or recording while
        // paused, resumes. Recording and not paused pauses.
        val currentState = _uiState.value
        if (!currentState.isRecording) {
            // Start a new session or continue the existing one
            if (currentState.currentSession == null) {
                startSession()
            } else {
                resumeRecording()
            }
        } else {
            // Toggle pause/resume
            if (currentState.isPaused) {
                resumeRecording()
            } else {
                pauseSession()
            }
        }
    }

    /**
     * Load a saved session into the UI state
     */
    fun loadSession(sessionId: String) {
        viewModelScope.launch {
            // If no session matches the id, the session becomes null and the text fields become
            // empty strings. Segments and codes keep whatever values they had before.
            val session = scribeService.sessionDao.getById(sessionId)
            _uiState.update {
                it.copy(
                    currentSession = session,
                    transcription = session?.rawTranscription ?: "",
                    formattedNote = session?.formattedNote ?: "",
                    editedNote = session?.formattedNote ?: ""
                )
            }
        }
    }

    /**
     * Update the edited note
     */
    fun updateEditedNote(note: String) {
        _uiState.update { it.copy(editedNote = note) }
    }

    /**
     * Start editing the note
     */
    fun startEditing() {
        // The draft starts from the current formatted note, so edits begin from what is on screen.
        _uiState.update { it.copy(isEditing = true, editedNote = it.formattedNote) }
    }

    /**
     * Cancel editing
     */
    fun cancelEditing() {
        // Throws the draft away by resetting it to formattedNote.
        _uiState.update { it.copy(isEditing = false, editedNote = it.formattedNote) }
    }

    /**
     * Save edited note
     */
    fun saveEditedNote() {
        viewModelScope.launch {
            // The draft is read when the coroutine starts. The formatted note changes and editing
            // ends only after updateNote returns, so if that call throws, both lines after it are
            // skipped.
            val note = _uiState.value.editedNote
            scribeService.updateNote(note)
            _uiState.update { it.copy(formattedNote = note, isEditing = false) }
        }
    }

    /**
     * Export session to string
     */
    fun exportSession(format: ExportFormat, onResult: (Result<String>) -> Unit) {
        viewModelScope.launch {
            val session = _uiState.value.currentSession
            if (session == null) {
                // Without a current session the callback gets a failure at once and the service is
                // never called. The callback runs on viewModelScope's main dispatcher.
                onResult(Result.failure(Exception("No session selected")))
                return@launch
            }

            val result = scribeService.exportSession(session.id, format)
            onResult(result)
        }
    }

    /**
     * Format recording duration
     */
    fun formatDuration(durationMs: Long): String {
        // Works from whole seconds, dropping any leftover milliseconds. For example, 3,725,000 ms
        // is 3725 s, which gives hours 1, minutes 62 % 60 = 2 and seconds 5, so "1:02:05". 65,000
        // ms gives "01:05".
        val seconds = (durationMs / 1000) % 60
        val minutes = (durationMs / 1000) / 60 % 60
        val hours = (durationMs / 1000) / 3600
        return if (hours > 0) {
            "%d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            "%02d:%02d".format(minutes, seconds)
        }
    }

    /**
     * Clear error
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Clear current session
     */
    fun clearCurrentSession() {
        // Resets only the content fields. Recording flags, audio level, duration, error and
        // isEditing keep their values.
        _uiState.update {
            it.copy(
                currentSession = null,
                transcription = "",
                formattedNote = "",
                segments = emptyList(),
                icdCodes = emptyList(),
                cptCodes = emptyList(),
                emLevel = null,
                editedNote = ""
            )
        }
    }

    /**
     * Finalize session
     */
    fun finalizeSession() {
        viewModelScope.launch {
            // Does nothing when no session is loaded.
            val session = _uiState.value.currentSession ?: return@launch
            val finalized = scribeService.finalizeSession(session.id)
            _uiState.update { it.copy(currentSession = finalized) }
        }
    }

    /**
     * Delete session
     */
    fun deleteSession(sessionId: String) {
        viewModelScope.launch {
            scribeService.deleteSession(sessionId)
            // Checked after the delete returns, so any other loaded session is left in place.
            if (_uiState.value.currentSession?.id == sessionId) {
                _uiState.update { it.copy(currentSession = null) }
            }
        }
    }

    /**
     * Sync offline sessions
     */
    fun syncOfflineSessions(onComplete: (Int) -> Unit) {
        viewModelScope.launch {
            // The callback gets the count returned by the service and runs on viewModelScope's
            // main dispatcher.
            val count = scribeService.syncOfflineSessions()
            onComplete(count)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Sends the normal-closure code 1000 and drops the reference, so later code sees no open
        // socket.
        scribeService.webSocket?.close(1000, "User disconnect")
        scribeService.webSocket = null
        val recorder = scribeService.audioRecorder
        recorder.release()
        // Cancelling these scopes stops coroutines running in the recorder and service scopes, and
        // any later launch into them is cancelled at once. viewModelScope, which holds the init
        // collectors, is cancelled by the framework when the view model is cleared.
        recorder.scope.cancel()
        scribeService.scope.cancel()
    }
}
