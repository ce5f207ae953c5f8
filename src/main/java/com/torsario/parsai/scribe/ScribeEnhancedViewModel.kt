/*
 * Runs an ambient clinical scribe session: it records audio, sends it to a transcription service
 * while online, builds a clinical note, attaches billing codes, and exports the result. The init
 * block copies the recorder's flags and the repository's connection flag into one
 * ScribeEnhancedUiState. It also routes recorder events out to the WebSocket and routes server
 * messages back into that state. After stopRecording, each step launches the next in its own
 * coroutine: generateNote, then suggestCodes, then estimateEmLevel when no E/M level came back,
 * then finalizeProcessing. The local ScribeSession row stays in step through sessionDao at each
 * status change.
 */
package com.torsario.parsai.scribe

import android.content.Context
import android.util.Log
import com.torsario.parsai.scribe.ScribeAudioRecorder.RecordingMode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import org.json.JSONObject

/**
 * Hilt supplies the application context, the network repository, the recorder and the Room-style
 * DAO. The context is used only to build the export helpers, so the ViewModel never holds an
 * Activity.
 */
@HiltViewModel
class ScribeEnhancedViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: ScribeEnhancedRepository,
    private val audioRecorder: ScribeAudioRecorder,
    private val sessionDao: ScribeSessionDao
) : ViewModel() {

    companion object {
        private const val TAG = "ScribeEnhancedViewModel"
    }

    // Writes the export dialog's local files (Markdown, CDA)
    private val integrationHelpers = ScribeIntegrationHelpers(context)

    // UI State
    private val _uiState = MutableStateFlow(ScribeEnhancedUiState(EnhancedNoteType.SOAP, null, true, -1))
    /**
     * Read-only view of the single state object. Every write below goes through _uiState.update,
     * which applies its lambda atomically and may rerun it if another writer got in first, so
     * those lambdas only copy fields.
     */
    val uiState: StateFlow<ScribeEnhancedUiState> = _uiState.asStateFlow()

    // Session state from DAO
    val sessions: StateFlow<List<ScribeSession>> =
        sessionDao.observeAll()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Connection state
    val isOnline: StateFlow<Boolean> = repository.connectedFlow
    /**
     * Both flows are passed straight through from the repository. The connected flag is also
     * mirrored into uiState.isOnline by the init block, and startSession and handleAudioEvent read
     * that mirrored copy.
     */
    val wsState: StateFlow<ConnectionStatus> = repository.statusFlow

    /**
     * Each source is collected in its own coroutine because collect suspends for as long as the
     * flow lives. Sharing one coroutine would block every collector after the first. All of them
     * stop when viewModelScope is cancelled as the ViewModel is cleared.
     */
    init {
        // Collect recording state from audio recorder
        viewModelScope.launch {
            audioRecorder.isRecording.collect { recording ->
                _uiState.update { it.copy(isRecording = recording) }
            }
        }
        viewModelScope.launch {
            audioRecorder.isPaused.collect { paused ->
                _uiState.update { it.copy(isPaused = paused) }
            }
        }
        viewModelScope.launch {
            audioRecorder.audioLevel.collect { level ->
                _uiState.update { it.copy(audioLevel = level) }
            }
        }
        viewModelScope.launch {
            audioRecorder.recordingDuration.collect { duration ->
                _uiState.update { it.copy(recordingDuration = duration) }
            }
        }
        viewModelScope.launch {
            repository.connectedFlow.collect { connected ->
                _uiState.update { it.copy(isOnline = connected) }
            }
        }
        viewModelScope.launch {
            // Every server message goes through handleWsMessage, which updates transcript, note,
            // E/M and progress fields as they arrive.
            repository.events.collect { event ->
                handleWsMessage(event)
            }
        }
        viewModelScope.launch {
            // Recorder events are mostly audio chunks; handleAudioEvent decides per event type
            // whether anything is sent.
            audioRecorder.events.collect { event ->
                // Forward audio events to WebSocket
                handleAudioEvent(event)
            }
        }
    }

    /**
     * Start a new scribe session
     */
    fun startSession(
        type: EnhancedNoteType = _uiState.value.selectedNoteType,
        specialty: MedicalSpecialty? = _uiState.value.selectedSpecialty,
        patientId: String? = _uiState.value.patientId,
        patientName: String? = _uiState.value.patientName.takeIf { it.isNotBlank() }
    ) {
        // The default arguments are evaluated at call time from the current state, so a call with
        // no arguments uses whatever the dialogs last set. A blank patient name becomes null,
        // which gives a title such as "SOAP - Unknown". The steps run in this order: insert the
        // row, reset the transcript fields, open streaming if online, then start the recorder, so
        // audio chunks have a session to land in. Any exception, including a valueOf mismatch
        // between the two note-type enums, is caught and shown as an error.
        viewModelScope.launch {
            try {
                _uiState.update {
                    it.copy(progressPercent = 0, progressMessage = "Starting session...", error = null)
                }

                // A fresh random id keys the in-memory session, the local row and the streaming
                // request alike.
                val sessionId = UUID.randomUUID().toString()
                val metadata = SessionMetadata(
                    sessionId,
                    patientId,
                    patientName,
                    null,
                    type.template,
                    specialty?.code,
                    null,
                    0L,
                    1352
                )

                val session = EnhancedScribeSession(
                    sessionId,
                    metadata,
                    EnhancedSessionStatus.RECORDING,
                    null,
                    null,
                    0L,
                    0L,
                    3245560
                )

                // Create local session
                val localSession = ScribeSession(
                    id = sessionId,
                    patientId = patientId,
                    patientName = patientName,
                    noteType = ScribeNoteType.valueOf(type.name),
                    status = ScribeSessionStatus.RECORDING,
                    title = "${type.displayName} - ${patientName ?: "Unknown"}",
                    specialty = specialty?.code
                )
                // The id is new here, so the local row is inserted.
                sessionDao.insert(localSession)

                // Results from any earlier session are wiped so that streamed segments are
                // appended to an empty list.
                _uiState.update {
                    it.copy(
                        currentSession = session,
                        progressMessage = "Connecting...",
                        rawTranscription = "",
                        segments = emptyList(),
                        formattedNote = "",
                        noteSections = emptyMap(),
                        icdCodes = emptyList(),
                        cptCodes = emptyList(),
                        emLevel = null
                    )
                }

                // Connect WebSocket and start streaming
                if (_uiState.value.isOnline) {
                    // When offline, no socket is opened. The transcript is then produced after
                    // stopping, by the batch path in stopRecording. The 16000 here is the rate
                    // announced to the server.
                    repository.startStreaming(
                        sessionId = sessionId,
                        noteType = type.template,
                        specialty = specialty?.code,
                        sampleRate = 16000
                    )
                }

                // Start recording in high quality mode
                audioRecorder.startRecording(
                    mode = RecordingMode.HIGH_QUALITY,
                    isOnline = _uiState.value.isOnline,
                    enhanceAudio = true
                )

                // This message is set only if every earlier step returned without throwing.
                _uiState.update { it.copy(progressMessage = "Recording...") }
            } catch (e: Exception) {
                Log.e(TAG, "Error starting session", e)
                // Only error and showError change here, so progressPercent keeps the 0 set at the
                // start.
                _uiState.update { it.copy(error = "Failed to start session: ${e.message}", showError = true) }
            }
        }
    }

    /**
     * Pause recording
     */
    fun pauseRecording() {
        // The recorder is paused first. If there is no current session, the coroutine returns and
        // neither the state nor the DAO is touched.
        viewModelScope.launch {
            try {
                audioRecorder.pauseRecording()

                // Update session status
                val session = _uiState.value.currentSession?.copy(
                    status = EnhancedSessionStatus.PAUSED,
                    rawTranscription = _uiState.value.rawTranscription,
                    segments = _uiState.value.segments,
                    updatedAt = System.currentTimeMillis()
                )
                    ?: return@launch

                // The session copy takes a snapshot of the transcript and segments streamed so
                // far, together with the pause status.
                _uiState.update { it.copy(currentSession = session) }
                // Only the status column is written, so a reload shows the session as paused.
                sessionDao.updateStatus(session.sessionId, ScribeSessionStatus.PAUSED)
            } catch (e: Exception) {
                Log.e(TAG, "Error pausing recording", e)
            }
        }
    }

    /**
     * Resume recording
     */
    fun resumeRecording() {
        // Mirrors pauseRecording. The transcript is not copied here because it keeps growing after
        // resume.
        viewModelScope.launch {
            try {
                audioRecorder.resumeRecording()

                // Update session status
                val session = _uiState.value.currentSession?.copy(
                    status = EnhancedSessionStatus.RECORDING,
                    updatedAt = System.currentTimeMillis()
                )
                    ?: return@launch

                // The in-memory status changes before the DAO write, so the UI updates even if the
                // write fails and is logged.
                _uiState.update { it.copy(currentSession = session) }
                sessionDao.updateStatus(session.sessionId, ScribeSessionStatus.RECORDING)
            } catch (e: Exception) {
                Log.e(TAG, "Error resuming recording", e)
            }
        }
    }

    /**
     * Stop recording and generate note
     */
    fun stopRecording() {
        // Progress moves through 10 for processing, then 30 when batch transcription is needed, 50
        // after it, and later 60, 70, 90 and 100 along the note chain.
        viewModelScope.launch {
            try {
                _uiState.update {
                    it.copy(
                        isProcessing = true,
                        progressPercent = 10,
                        progressMessage = "Processing audio..."
                    )
                }

                // Get recorded audio from recorder
                audioRecorder.stopRecording()
                // The recorder is stopped before its buffer is read, so the WAV bytes hold the
                // whole take. A null result means there is no audio. It counts as size 0 in the
                // metadata and skips batch transcription.
                val audioFile = audioRecorder.toWavBytes()

                // Update session status
                val session = _uiState.value.currentSession?.copy(
                    status = EnhancedSessionStatus.PROCESSING,
                    rawTranscription = _uiState.value.rawTranscription,
                    segments = _uiState.value.segments,
                    audioMetadata = AudioMetadata(
                        _uiState.value.recordingDuration,
                        audioFile?.size?.toLong() ?: 0,
                        0x1e
                    ),
                    updatedAt = System.currentTimeMillis()
                )
                // Without a current session, the status writes and both transcription branches are
                // skipped; only the socket is closed.
                if (session != null) {
                    _uiState.update { it.copy(currentSession = session) }
                    sessionDao.updateStatus(session.sessionId, ScribeSessionStatus.PROCESSING)
                }

                // If no transcription yet, use batch transcription
                if (session != null &&
                    _uiState.value.rawTranscription.isEmpty() &&
                    audioFile != null
                ) {
                    _uiState.update {
                        it.copy(progressPercent = 30, progressMessage = "Transcribing audio...")
                    }

                    // Batch transcription runs only when streaming produced no text, which happens
                    // for example offline or when no final segments arrived. The session's own
                    // note type and specialty are sent with the audio.
                    val transcriptionResult = repository.transcribeAudio(
                        sessionId = session.sessionId,
                        audioData = audioFile,
                        noteType = session.metadata.noteType,
                        specialty = session.metadata.specialty,
                        language = "en"
                    )

                    // A failed Result leaves rawTranscription empty, so the check below takes the
                    // "No transcription available" branch.
                    if (transcriptionResult.isSuccess) {
                        val result = transcriptionResult.getOrThrow()
                        _uiState.update {
                            it.copy(
                                rawTranscription = result.transcription,
                                segments = result.segments,
                                progressPercent = 50,
                                progressMessage = "Generating note..."
                            )
                        }
                    }
                }

                // Generate note if we have transcription
                if (session != null) {
                    // Either streamed or batch text counts here, since both end up in
                    // rawTranscription.
                    if (_uiState.value.rawTranscription.isNotEmpty()) {
                        // generateNote launches its own coroutine and returns at once. The socket
                        // is therefore closed below without waiting for the note chain, which
                        // works through repository calls.
                        generateNote()
                    } else {
                        _uiState.update {
                            it.copy(
                                isProcessing = false,
                                progressPercent = 100,
                                progressMessage = "No transcription available"
                            )
                        }
                    }
                }

                // Disconnect WebSocket
                repository.webSocket?.close(1000, "User disconnect")
                // Close code 1000 is the standard WebSocket normal closure. Clearing the reference
                // makes later safe-call sends, such as speech_end, do nothing.
                repository.webSocket = null
                repository.connectionStatus.value = ConnectionStatus.Closed
            } catch (e: Exception) {
                Log.e(TAG, "Error stopping recording", e)
                _uiState.update {
                    it.copy(
                        isProcessing = false,
                        error = "Failed to process recording: ${e.message}",
                        showError = true
                    )
                }
            }
        }
    }

    /**
     * Generate clinical note from transcription
     */
    private fun generateNote() {
        // It reads the current session each time, so a regenerateNote call uses the note type it
        // just stored.
        viewModelScope.launch {
            try {
                val session = _uiState.value.currentSession ?: return@launch

                _uiState.update {
                    it.copy(progressPercent = 60, progressMessage = "Generating clinical note...")
                }

                // No patient context is sent; the transcription text is the only clinical input.
                val result = repository.generateNote(
                    sessionId = session.sessionId,
                    transcription = _uiState.value.rawTranscription,
                    noteType = session.metadata.noteType,
                    specialty = session.metadata.specialty,
                    patientContext = null
                )

                // On success, the draft used by the editor is reset to the new note as well. The
                // note is stored locally before code suggestion starts.
                if (result.isSuccess) {
                    val noteResponse = result.getOrThrow()
                    _uiState.update {
                        it.copy(
                            formattedNote = noteResponse.formattedNote,
                            noteSections = noteResponse.sections,
                            editedNote = noteResponse.formattedNote,
                            progressPercent = 70,
                            progressMessage = "Suggesting codes..."
                        )
                    }

                    // Update local session
                    sessionDao.updateFormattedNote(
                        session.sessionId,
                        noteResponse.formattedNote,
                        System.currentTimeMillis()
                    )

                    // Suggest codes
                    suggestCodes()
                }

                // On failure, processing stops here and the chain does not continue, so
                // finalizeProcessing is not called. The stored status stays at PROCESSING.
                result.exceptionOrNull()?.let { error ->
                    _uiState.update {
                        it.copy(
                            isProcessing = false,
                            error = "Failed to generate note: ${error.message}",
                            showError = true
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error generating note", e)
            }
        }
    }

    /**
     * Suggest ICD and CPT codes
     */
    private fun suggestCodes() {
        // Codes are suggested from the raw transcription, not from the formatted note.
        viewModelScope.launch {
            try {
                val session = _uiState.value.currentSession ?: return@launch

                val result = repository.suggestCodes(
                    sessionId = session.sessionId,
                    transcription = _uiState.value.rawTranscription,
                    noteType = session.metadata.noteType,
                    specialty = session.metadata.specialty
                )

                // A success stores both code lists and any E/M level together. If emLevel is null,
                // a separate estimate is requested before finalizing.
                if (result.isSuccess) {
                    val codeResponse = result.getOrThrow()
                    _uiState.update {
                        it.copy(
                            icdCodes = codeResponse.icdCodes,
                            cptCodes = codeResponse.cptCodes,
                            emLevel = codeResponse.emLevel,
                            progressPercent = 90,
                            progressMessage = "Finalizing..."
                        )
                    }

                    // Estimate E/M if not provided
                    if (codeResponse.emLevel == null) {
                        // estimateEmLevel finalizes on its own whether or not it succeeds.
                        estimateEmLevel()
                    } else {
                        finalizeProcessing()
                    }
                }

                // A failed suggestion still finalizes, so the note is kept as a draft without
                // codes rather than staying in processing.
                result.exceptionOrNull()?.let { error ->
                    Log.e(TAG, "Code suggestion failed", error)
                    finalizeProcessing()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error suggesting codes", e)
                finalizeProcessing()
            }
        }
    }

    /**
     * Estimate E/M level
     */
    private fun estimateEmLevel() {
        // This is the last optional step. Every path out of the try calls finalizeProcessing
        // exactly once.
        viewModelScope.launch {
            try {
                val session = _uiState.value.currentSession ?: return@launch

                // The encounter and patient descriptors are fixed strings, not taken from the
                // session.
                val result = repository.estimateEmLevel(
                    sessionId = session.sessionId,
                    transcription = _uiState.value.rawTranscription,
                    noteType = session.metadata.noteType,
                    encounterType = "office",
                    patientInfo = "established"
                )

                if (result.isSuccess) {
                    val emLevel = result.getOrThrow()
                    _uiState.update { it.copy(emLevel = emLevel) }
                }

                // Runs after both success and a failed Result. Only a thrown exception takes the
                // catch path.
                finalizeProcessing()
            } catch (e: Exception) {
                Log.e(TAG, "Error estimating E/M level", e)
                finalizeProcessing()
            }
        }
    }

    /**
     * Finalize processing
     */
    private fun finalizeProcessing() {
        // The session and the snapshot are read once, so fields written after this point are not
        // copied into finalSession.
        viewModelScope.launch {
            val session = _uiState.value.currentSession ?: return@launch
            // The note, the codes and the E/M level live in the UI state, not in the session. They
            // are copied from this snapshot onto the session.
            val snapshot = _uiState.value

            val finalSession = session.copy(
                status = EnhancedSessionStatus.DRAFT,
                formattedNote = snapshot.formattedNote,
                icdCodes = snapshot.icdCodes,
                cptCodes = snapshot.cptCodes,
                emLevel = snapshot.emLevel,
                updatedAt = System.currentTimeMillis()
            )

            // isRecording is forced to false here as well as through the recorder's flow, so the
            // screen leaves its recording layout even if that flow has not yet emitted.
            _uiState.update {
                it.copy(
                    isRecording = false,
                    currentSession = finalSession,
                    isProcessing = false,
                    progressPercent = 100,
                    progressMessage = "Complete"
                )
            }

            // Only the status reaches the DAO here. The note was saved earlier by generateNote,
            // and the codes are not written to the local row.
            sessionDao.updateStatus(session.sessionId, ScribeSessionStatus.DRAFT)
        }
    }

    /**
     * Regenerate note with different type
     */
    fun regenerateNote(type: EnhancedNoteType) {
        // isProcessing is raised before the note is rebuilt. The chain then clears it through
        // finalizeProcessing, or through generateNote's error branch.
        viewModelScope.launch {
            // The chosen type is stored as selectedNoteType and in the current session's metadata,
            // which generateNote reads, so the regenerated note uses the chosen type.
            _uiState.update {
                it.copy(
                    isProcessing = true,
                    selectedNoteType = type,
                    currentSession = it.currentSession?.let { s ->
                        val m = s.metadata
                        // The metadata is rebuilt field by field with only the template changed,
                        // so the patient, specialty, provider and date stay the same.
                        s.copy(metadata = SessionMetadata(m.sessionId, m.patientId, m.patientName, m.patientMrn, type.template, m.specialty, m.provider, m.encounterDate, 0))
                    }
                )
            }
            // This runs the whole chain again: the note, then code suggestion, then E/M, then
            // finalize.
            generateNote()
        }
    }

    /**
     * Handle audio events from recorder
     */
    private fun handleAudioEvent(event: ClientCompanion) {
        // Chunks are dropped while offline, because the whole recording is transcribed from the
        // WAV bytes after stopping.
        when (event) {
            is AudioChunk -> {
                // Raw and compressed chunks both go through the same repository call; its encoding
                // is not chosen here.
                if (_uiState.value.isOnline) {
                    repository.sendAudioChunk(event.data, event.timestamp)
                }
            }
            is CompressedChunk -> {
                if (_uiState.value.isOnline) {
                    repository.sendAudioChunk(event.data, event.timestamp)
                }
            }
            is ResetSignal -> {
                // The end-of-speech marker is a small JSON message sent directly on the socket. If
                // no socket is open, the safe call sends nothing.
                repository.webSocket?.send(JSONObject().apply { put("type", "speech_end") }.toString())
            }
            is ScribeError2 -> {
                // Recorder errors take the same error path as server errors.
                _uiState.update { it.copy(error = event.message, showError = true) }
            }
            else -> {}
        }
    }

    /**
     * Handle WebSocket messages
     */
    private fun handleWsMessage(message: WsMessage) {
        // Any malformed payload is logged and dropped. That includes a speaker name that
        // EnhancedSpeaker.valueOf rejects, which skips that segment.
        try {
            // A message with no data is parsed as an empty object. Every opt lookup then returns
            // its default: an empty string, 0 or the given fallback.
            val data = JSONObject(message.data ?: "{}")
            when (message.type) {
                "transcript_partial" -> {
                    val text = data.optString("text")
                    _uiState.update { it.copy(partialTranscription = text) }
                }
                "transcript_final" -> {
                    // A missing speaker key falls back to "UNKNOWN", and a missing confidence
                    // falls back to 0.0.
                    val segment = EnhancedTranscriptionSegment(
                        data.optString("id"),
                        EnhancedSpeaker.valueOf(data.optString("speaker", "UNKNOWN")),
                        data.optString("text"),
                        data.optLong("start_ms"),
                        data.optLong("end_ms"),
                        data.optDouble("confidence", 0.0).toFloat(),
                        data.optDouble("speaker_confidence", 0.0).toFloat()
                    )
                    // The append and the rebuild happen in one atomic update, so two final
                    // segments arriving close together cannot lose one another.
                    _uiState.update {
                        // The full text is rebuilt from every segment. For example, "Hello"
                        // followed by "How are you" gives "Hello\nHow are you". The partial line
                        // is cleared because the final segment now holds that text.
                        val updatedSegments = it.segments + segment
                        it.copy(
                            segments = updatedSegments,
                            rawTranscription = updatedSegments.joinToString("\n") { s -> s.text },
                            partialTranscription = ""
                        )
                    }
                }
                "note_generated" -> {
                    // A note pushed by the server replaces both the note and any edit in progress.
                    val noteText = data.optString("note")
                    _uiState.update {
                        it.copy(formattedNote = noteText, editedNote = noteText)
                    }
                }
                "em_level" -> {
                    val emLevel = EnhancedEmLevel(
                        data.optString("code"),
                        data.optInt("level"),
                        data.optString("description"),
                        data.optString("visit_type"),
                        data.optString("patient_type"),
                        0,
                        null,
                        null,
                        data.optString("mdm_complexity"),
                        data.optInt("total_time_minutes"),
                        0,
                        0,
                        data.optDouble("confidence", 0.0).toFloat(),
                        0x2000
                    )
                    _uiState.update { it.copy(emLevel = emLevel) }
                }
                "codes_suggested" -> {
                    // Codes handled separately
                }
                "progress" -> {
                    // Server progress overwrites the local percentage and message directly, so the
                    // bar can move backwards.
                    val percent = data.optInt("percent")
                    val msg = data.optString("message")
                    _uiState.update {
                        it.copy(progressPercent = percent, progressMessage = msg)
                    }
                }
                "error" -> {
                    // Message types not listed in this when, and codes_suggested, change nothing.
                    val errorMsg = data.optString("message")
                    _uiState.update { it.copy(error = errorMsg, showError = true) }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error handling WebSocket message", e)
        }
    }

    /**
     * Toggle pause/resume
     */
    fun toggleRecording() {
        // The choice depends on isPaused, which comes from the recorder's flow, so it follows the
        // recorder rather than the session status.
        if (_uiState.value.isPaused) {
            resumeRecording()
        } else {
            pauseRecording()
        }
    }

    /**
     * Set patient info
     */
    fun setPatientInfo(patientId: String?, patientName: String, patientMrn: String) {
        _uiState.update {
            it.copy(patientId = patientId, patientName = patientName, patientMrn = patientMrn)
        }
    }

    /**
     * Set note type
     */
    fun setSelectedNoteType(type: EnhancedNoteType) {
        _uiState.update { it.copy(selectedNoteType = type) }
    }

    /**
     * Set specialty
     */
    fun setSelectedSpecialty(specialty: MedicalSpecialty?) {
        _uiState.update { it.copy(selectedSpecialty = specialty) }
    }

    /**
     * Toggle ICD code selection
     */
    fun toggleIcdCode(code: String) {
        // The selection is a set of code strings, and each call flips one entry. Toggling "E11.9"
        // twice leaves the set as it was.
        _uiState.update { state ->
            val selected = state.selectedIcdCodes.toMutableSet()
            if (code in selected) selected.remove(code) else selected.add(code)
            state.copy(selectedIcdCodes = selected)
        }
    }

    /**
     * Toggle CPT code selection
     */
    fun toggleCptCode(code: String) {
        _uiState.update { state ->
            val selected = state.selectedCptCodes.toMutableSet()
            if (code in selected) selected.remove(code) else selected.add(code)
            state.copy(selectedCptCodes = selected)
        }
    }

    /**
     * Start editing note
     */
    fun startEditing() {
        // Editing always starts from the current formatted note, discarding any earlier unsaved
        // draft.
        _uiState.update { it.copy(isEditing = true, editedNote = it.formattedNote) }
    }

    /**
     * Update edited note
     */
    fun updateEditedNote(text: String) {
        _uiState.update { it.copy(editedNote = text) }
    }

    /**
     * Save edited note
     */
    fun saveEditedNote() {
        viewModelScope.launch {
            // The draft is read before the update, and that same text is what gets written to the
            // DAO.
            val newNote = _uiState.value.editedNote
            _uiState.update {
                it.copy(
                    formattedNote = newNote,
                    isEditing = false
                )
            }

            // Without a current session, the edit only changes the in-memory note.
            val session = _uiState.value.currentSession
            if (session != null) {
                sessionDao.updateFormattedNote(
                    session.sessionId,
                    newNote,
                    System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Cancel editing
     */
    fun cancelEditing() {
        // Cancelling restores the draft from the last saved note, so the next edit starts clean.
        _uiState.update { it.copy(isEditing = false, editedNote = it.formattedNote) }
    }

    /**
     * Finalize session
     */
    fun finalizeSession() {
        // finalizedAt and the DAO timestamp are read by two separate clock calls, so they can
        // differ by a few milliseconds.
        viewModelScope.launch {
            val session = _uiState.value.currentSession ?: return@launch

            val finalizedSession = session.copy(
                status = EnhancedSessionStatus.FINALIZED,
                finalizedAt = System.currentTimeMillis()
            )
            _uiState.update { it.copy(currentSession = finalizedSession) }

            // The finalized status is stored with the row, so the session list and a reload show it.
            sessionDao.updateStatus(session.sessionId, ScribeSessionStatus.FINALIZED, System.currentTimeMillis())
        }
    }

    /**
     * Export note
     */
    fun exportNote(format: EnhancedExportFormat, onResult: (Result<ExportResult>) -> Unit) {
        // onResult is invoked from viewModelScope, on the main dispatcher as Android sets it up,
        // once per outcome.
        viewModelScope.launch {
            try {
                // With no session, the failure is reported through the callback and the coroutine
                // ends; nothing is logged.
                val session = _uiState.value.currentSession
                    ?: return@launch onResult(Result.failure(Exception("No session selected")))

                val snapshot = _uiState.value
                val result = when (format) {
                    EnhancedExportFormat.PDF -> {
                        repository.exportPdf(
                            sessionId = session.sessionId,
                            note = snapshot.formattedNote,
                            metadata = session.metadata
                        )
                    }
                    // An empty selection means no filter was chosen, so every code is exported.
                    // With {"E11.9"} selected, only that ICD code is sent. Each list is filtered
                    // on its own.
                    EnhancedExportFormat.HL7_FHIR -> {
                        repository.exportHl7Fhir(
                            sessionId = session.sessionId,
                            note = snapshot.formattedNote,
                            metadata = session.metadata,
                            icdCodes = snapshot.icdCodes.filter { it.code in snapshot.selectedIcdCodes || snapshot.selectedIcdCodes.isEmpty() },
                            cptCodes = snapshot.cptCodes.filter { it.code in snapshot.selectedCptCodes || snapshot.selectedCptCodes.isEmpty() }
                        )
                    }
                    EnhancedExportFormat.OPEN_EMR -> {
                        repository.exportOpenEmr(
                            sessionId = session.sessionId,
                            note = snapshot.formattedNote,
                            metadata = session.metadata
                        )
                    }
                    EnhancedExportFormat.PLAIN_TEXT -> {
                        // Plain text is produced locally with no network call; the note text
                        // itself travels in the message field.
                        Result.success(ExportResult(format = "PLAIN_TEXT", message = snapshot.formattedNote))
                    }
                    EnhancedExportFormat.JSON -> {
                        val json = JSONObject().apply {
                            put("session_id", session.sessionId)
                            put("note_type", session.metadata.noteType)
                            put("transcription", snapshot.rawTranscription)
                            put("formatted_note", snapshot.formattedNote)
                            put("created_at", session.createdAt)
                        }
                        // The argument 2 sets a two-space indent. createdAt comes from the session
                        // object as built in this ViewModel.
                        Result.success(ExportResult(format = "JSON", message = json.toString(2)))
                    }
                    EnhancedExportFormat.PMAIL -> {
                        repository.exportPmail(
                            sessionId = session.sessionId,
                            note = snapshot.formattedNote,
                            metadata = session.metadata,
                            patientEmail = "",
                            attachmentData = null
                        )
                    }
                    EnhancedExportFormat.CDA, EnhancedExportFormat.MARKDOWN -> {
                        // Both are saved as local files under scribe_exports; the CDA document is
                        // built first and written as the file's text.
                        val noted = session.copy(formattedNote = snapshot.formattedNote)
                        val content = if (format == EnhancedExportFormat.CDA) noted.copy(formattedNote = integrationHelpers.generateCcda(noted, emptyMap())) else noted
                        // Only a success is mapped into an ExportResult naming the saved file. A
                        // failure from the helper passes through unchanged.
                        integrationHelpers.exportToLocalFile(content, format).map { uri ->
                            ExportResult(format = format.name, message = "Saved to ${uri.lastPathSegment}", filePath = uri.toString())
                        }
                    }
                    else -> Result.failure(Exception("Export format not supported"))
                }

                // The caller hears the result before the session status changes below.
                onResult(result)

                if (result.isSuccess) {
                    val exportResult = result.getOrThrow()
                    // Each successful export is appended to the session's list, so repeated
                    // exports of the same format are all kept.
                    val updatedSession = session.copy(
                        status = EnhancedSessionStatus.EXPORTED,
                        exportedAt = System.currentTimeMillis(),
                        exports = session.exports + exportResult
                    )
                    _uiState.update { it.copy(currentSession = updatedSession) }
                    sessionDao.updateStatus(session.sessionId, ScribeSessionStatus.EXPORTED)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Export error", e)
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * Delete session
     */
    fun deleteSession(sessionId: String) {
        // The row is deleted first. The screen is reset only when the deleted id is the one on
        // display.
        viewModelScope.launch {
            sessionDao.deleteById(sessionId)
            if (_uiState.value.currentSession?.sessionId == sessionId) {
                clearSession()
            }
        }
    }

    /**
     * Load existing session
     */
    fun loadSession(sessionId: String) {
        // Loading is read-only. No recording or network call starts, and a missing row leaves the
        // state untouched.
        viewModelScope.launch {
            val localSession = sessionDao.getById(sessionId)
            // Unlike resumeSession, this metadata leaves specialty unset.
            if (localSession != null) {
                val metadata = SessionMetadata(
                    localSession.id,
                    localSession.patientId,
                    localSession.patientName,
                    null,
                    localSession.noteType.template,
                    null,
                    null,
                    0L,
                    1384
                )

                // The stored status is mapped by constant name, so both status enums must share
                // names; a mismatch throws here and the coroutine has no catch.
                val session = EnhancedScribeSession(
                    localSession.id,
                    metadata,
                    EnhancedSessionStatus.valueOf(localSession.status.name),
                    localSession.rawTranscription,
                    localSession.formattedNote,
                    0L,
                    0L,
                    3245520
                )

                // Codes, segments and the E/M level are not restored, because the local row read
                // here carries only text fields.
                _uiState.update {
                    it.copy(
                        currentSession = session,
                        selectedNoteType = EnhancedNoteType.valueOf(localSession.noteType.name),
                        rawTranscription = localSession.rawTranscription,
                        formattedNote = localSession.formattedNote,
                        editedNote = localSession.formattedNote
                    )
                }
            }
        }
    }

    /**
     * Resume an existing session and start recording again
     */
    fun resumeSession(sessionId: String) {
        // The session is loaded, shown, and then recording starts through startSession.
        viewModelScope.launch {
            try {
                val localSession = sessionDao.getById(sessionId)
                if (localSession != null) {
                    val noteType = localSession.noteType
                    val metadata = SessionMetadata(
                        localSession.id,
                        localSession.patientId,
                        localSession.patientName,
                        null,
                        noteType.template,
                        localSession.specialty,
                        null,
                        0L,
                        1352
                    )

                    val session = EnhancedScribeSession(
                        localSession.id,
                        metadata,
                        EnhancedSessionStatus.RECORDING,
                        localSession.rawTranscription,
                        localSession.formattedNote,
                        0L,
                        0L,
                        3245520
                    )

                    // The stored transcript and note are put on screen before recording starts.
                    _uiState.update {
                        it.copy(
                            currentSession = session,
                            selectedNoteType = EnhancedNoteType.valueOf(noteType.name),
                            rawTranscription = localSession.rawTranscription,
                            formattedNote = localSession.formattedNote
                        )
                    }

                    // Specialty is not passed, so startSession takes its default from
                    // selectedSpecialty in the current state. startSession launches its own
                    // coroutine, and its errors are handled there rather than by this catch.
                    startSession(
                        type = EnhancedNoteType.valueOf(noteType.name),
                        patientId = localSession.patientId,
                        patientName = localSession.patientName
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error resuming session", e)
                _uiState.update { it.copy(error = "Failed to resume session: ${e.message}", showError = true) }
            }
        }
    }

    /**
     * Clear current session
     */
    fun clearSession() {
        // A new state object is built in which only the note type, the specialty and the online
        // flag carry over; every other field goes back to its default.
        _uiState.update {
            ScribeEnhancedUiState(
                it.selectedNoteType,
                it.selectedSpecialty,
                it.isOnline,
                (64 or 128 or 1048576).inv()
            )
        }
    }

    /**
     * Clear error
     */
    fun clearError() {
        _uiState.update { it.copy(error = null, showError = false) }
    }

    /**
     * Show dialogs
     */
    fun showPatientDialog(show: Boolean) {
        _uiState.update { it.copy(showPatientDialog = show) }
    }
    fun showNoteTypeDialog(show: Boolean) {
        _uiState.update { it.copy(showNoteTypeDialog = show) }
    }
    fun showSpecialtyDialog(show: Boolean) {
        _uiState.update { it.copy(showSpecialtyDialog = show) }
    }
    fun showExportDialog(show: Boolean) {
        _uiState.update { it.copy(showExportDialog = show) }
    }

    /**
     * Set selected tab
     */
    fun setSelectedTab(tab: Int) {
        _uiState.update { it.copy(selectedTab = tab) }
    }

    /**
     * Get formatted duration
     */
    fun formatDuration(durationMs: Long): String {
        // Integer division truncates. For example, 3,725,000 ms gives 1 hour, 2 minutes and 5
        // seconds.
        val seconds = (durationMs / 1000) % 60
        val minutes = (durationMs / (1000 * 60)) % 60
        val hours = durationMs / (1000 * 60 * 60)
        // Hours appear only from one hour up. So 3,725,000 ms prints "1:02:05" and 65,000 ms
        // prints "01:05".
        return if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * viewModelScope is cancelled by the framework, but the recorder and the repository each own a
     * separate scope that has to be cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        // The recorder is stopped before its scope is cancelled, so capture ends through its
        // normal path.
        audioRecorder.stopRecording()
        audioRecorder.scope.cancel()
        // The same normal-closure shutdown as in stopRecording, done before the repository's scope
        // is cancelled.
        repository.webSocket?.close(1000, "User disconnect")
        repository.webSocket = null
        repository.connectionStatus.value = ConnectionStatus.Closed
        repository.scope.cancel()
    }
}
