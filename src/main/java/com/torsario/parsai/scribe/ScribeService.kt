/*
 * Runs a clinical scribe session from recording through note generation, storage and export. Two
 * collectors started in init watch the recorder: its state changes drive the public status flow
 * and open the streaming socket, and each audio chunk is sent over whatever socket is current. The
 * session methods (start, pause, resume, stop, update, finalize) keep one currentSession in memory
 * and write each changed copy through sessionDao.insert. When offline, stopped recordings are kept
 * as WAV files and flagged for sync. syncOfflineSessions later posts those files for
 * transcription, and exportSession sends finished notes out in several formats.
 */
package com.torsario.parsai.scribe

import android.content.Context
import android.util.Base64
import android.util.Log
import com.torsario.parsai.offline.ConnectivityMonitor
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import org.json.JSONArray

/**
 * Dependencies come by constructor injection. The recorder and DAO are public, so callers can
 * reach them directly as well as through the forwarded flows below.
 */
class ScribeService @Inject constructor(
    @ApplicationContext private val context: Context,
    val audioRecorder: ScribeAudioRecorder,
    val sessionDao: ScribeSessionDao,
    private val offlineMonitor: ConnectivityMonitor,
    private val httpClient: OkHttpClient
) {
    /**
     * Both init collectors run in this scope. Nothing in this class cancels it, so they run as
     * long as the instance lives.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Starts IDLE. It is typed as ScribeState, but every value this class sets comes from
     * ConnectionState.
     */
    private val _status = MutableStateFlow<ScribeState>(ConnectionState.IDLE)
    /**
     * Exposed as MutableStateFlow, so outside code can write the status as well as observe it.
     */
    val status: MutableStateFlow<ScribeState> = _status

    /**
     * There is no replay and there are 50 extra slots. Emit suspends only once 50 events are
     * waiting on a slow collector, and events emitted while nothing collects are dropped.
     */
    private val _progressEvents = MutableSharedFlow<ScribeBase>(replay = 0, extraBufferCapacity = 50)
    val progressEvents: MutableSharedFlow<ScribeBase> = _progressEvents

    /**
     * Holds the running transcript text. startSession resets it, resumeSession restores it from
     * the row, and stopSession checks whether it is empty to decide whether to request a note.
     */
    private val _transcription = MutableStateFlow("")
    val transcription: MutableStateFlow<String> = _transcription

    /**
     * pauseSession and stopSession save these as JSON through segmentsToJson, and resumeSession
     * parses them back.
     */
    private val _segments = MutableStateFlow<List<TranscriptionSegment>>(emptyList())
    val segments: MutableStateFlow<List<TranscriptionSegment>> = _segments

    /**
     * Set by updateNote and resumeSession; startSession clears it.
     */
    private val _note = MutableStateFlow("")
    val note: MutableStateFlow<String> = _note

    /**
     * Holds ICD codes first and CPT codes second; startSession resets both lists to empty.
     */
    private val _speakerStats = MutableStateFlow<Pair<List<IcdCode>, List<CptCode>>>(
        Pair(emptyList(), emptyList())
    )
    val speakerStats: MutableStateFlow<Pair<List<IcdCode>, List<CptCode>>> = _speakerStats

    /**
     * These four flows come straight from the recorder, so the service keeps no state of its own
     * for them.
     */
    val isRecording = audioRecorder.isRecording
    val audioLevel = audioRecorder.audioLevel
    val isPaused = audioRecorder.isPaused
    val recordingDuration = audioRecorder.recordingDuration
    /**
     * This is the monitor's isOnline flow unchanged, so its value is true when the monitor reports
     * online.
     */
    val offlineStatus: StateFlow<Boolean> = offlineMonitor.isOnline

    /**
     * Each session method replaces this after inserting. It stays null until startSession or
     * resumeSession sets it.
     */
    private var currentSession: ScribeSession? = null
    /**
     * Replaced on every startWebSocket call. While it is null, the safe-call sends are skipped.
     */
    var webSocket: WebSocket? = null

    init {
        // Maps each recorder state onto the status flow.
        scope.launch {
            audioRecorder.state.collect { recState ->
                when (recState) {
                    RecorderState.RECORDING -> {
                        // A true value here means online. With a current session, every RECORDING
                        // state opens a fresh socket, and the RECORDING status is replaced at once
                        // by CONNECTING inside startWebSocket. With no session, the status is left
                        // as it was.
                        if (offlineStatus.value) {
                            currentSession?.let { session ->
                                _status.value = ConnectionState.RECORDING
                                startWebSocket(session)
                            }
                        } else {
                            _status.value = ConnectionState.OFFLINE
                        }
                    }
                    RecorderState.PAUSED -> {
                        // A recorder pause is shown only while the in-memory session is still
                        // marked RECORDING.
                        if (currentSession?.status == ScribeSessionStatus.RECORDING) {
                            _status.value = ConnectionState.PAUSED
                        }
                    }
                    RecorderState.STOPPED -> {
                        // A stop while IDLE keeps IDLE. Any other status, whatever it is, becomes
                        // DISCONNECTED.
                        if (_status.value != ConnectionState.IDLE) {
                            _status.value = ConnectionState.DISCONNECTED
                        }
                    }
                    RecorderState.ERROR -> {
                        // An error both sets the status and emits an event, so observers of either
                        // flow see it.
                        _status.value = ConnectionState.ERROR
                        _progressEvents.emit(ScribeError("Microphone error"))
                    }
                }
            }
        }
        // Both chunk kinds are forwarded the same way; events of any other kind do nothing.
        scope.launch {
            // Captured audio goes to the open socket as it arrives; without a socket it is only kept
            // for the WAV file.
            audioRecorder.events.collect { event ->
                when (event) {
                    is AudioChunk -> sendAudioChunk(event.data, event.timestamp)
                    is CompressedChunk -> sendAudioChunk(event.data, event.timestamp)
                }
            }
        }
    }

    /**
     * Each chunk becomes one JSON text frame holding the bytes in Base64 with no line breaks, plus
     * the recorder's timestamp. With no socket, the chunk is dropped silently.
     */
    private fun sendAudioChunk(data: ByteArray, timestamp: Long) {
        webSocket?.send(org.json.JSONObject().apply {
            put("type", "audio_chunk")
            put("data", Base64.encodeToString(data, Base64.NO_WRAP))
            put("timestamp", timestamp)
        }.toString())
    }

    /**
     * Each call closes any previous socket and replaces the stored reference with a new connection
     * built from the session's id, note template and specialty. A null specialty is sent as "general".
     */
    private fun startWebSocket(session: ScribeSession) {
        // Code 1000 is the WebSocket protocol's normal-closure status.
        webSocket?.close(1000, null)
        webSocket = null
        // Set before the request is built. newWebSocket returns before the handshake finishes, so
        // observers see CONNECTING during that time.
        _status.value = ConnectionState.CONNECTING
        // The session id, note template and specialty go as headers, so the server has the session
        // context before any audio frame.
        val request = Request.Builder()
            .url("wss://scribe.clinic-notes.example/ws")
            .header("Authorization", "Bearer ")
            .header("X-Session-Id", session.id)
            .header("X-Note-Type", session.noteType.template)
            .header("X-Specialty", session.specialty ?: "general")
            .build()

        // The listener receives this service and the session the socket was opened for.
        val listener = ScribeWebSocketListener(this, session)

        // OkHttp connects in the background. The reference is stored at once, and messages sent
        // before the socket opens are queued by the socket.
        webSocket = httpClient.newWebSocket(request, listener)
    }

    /**
     * The session is stored and the flows are cleared before the socket opens. The recorder starts
     * last, so the RECORDING-state collector finds currentSession already set.
     */
    suspend fun startSession(
        noteType: ScribeNoteType,
        patientId: String?,
        patientName: String?,
        specialty: String?,
        recordingMode: ScribeAudioRecorder.RecordingMode
    ): ScribeSession {
        // The title falls back to "Unknown" when there is no patient name, e.g. display name
        // "Consult" with a null name gives "Consult - Unknown".
        val session = ScribeSession(
            patientId = patientId,
            patientName = patientName,
            noteType = noteType,
            status = ScribeSessionStatus.RECORDING,
            title = "${noteType.displayName} - ${patientName ?: "Unknown"}",
            specialty = specialty
        )
        currentSession = session
        // Each later change calls insert again with a copy that keeps this id.
        sessionDao.insert(session)

        _transcription.value = ""
        _segments.value = emptyList()
        _note.value = ""
        _speakerStats.value = Pair(emptyList(), emptyList())

        // Offline, no socket is opened and the status shows OFFLINE, but recording still starts
        // below.
        if (offlineMonitor.isOnline.value) {
            startWebSocket(session)
        } else {
            _status.value = ConnectionState.OFFLINE
        }

        // The online flag is read again here rather than reused from the check above.
        audioRecorder.startRecording(recordingMode, offlineMonitor.isOnline.value, true)

        return session
    }

    /**
     * The status goes to PROCESSING before the recorder stops. The audio is saved whether or not a
     * session exists, and only after that does a missing session give null with status IDLE.
     */
    suspend fun stopSession(): ScribeSession? {
        _status.value = ConnectionState.PROCESSING
        audioRecorder.stopRecording()

        // Save WAV file offline
        val wavBytes = audioRecorder.toWavBytes()
        // Stays null when there is no audio or saving fails, and the row then records no file.
        var audioPath: String? = null
        if (wavBytes != null) {
            try {
                val offlineDir = File(context.filesDir, "scribe_offline")
                if (!offlineDir.exists()) {
                    offlineDir.mkdirs()
                }
                // Manage storage: once 20 files are stored, delete the first 5
                val existingFiles = offlineDir.listFiles()
                if (existingFiles != null && existingFiles.size >= 20) {
                    // Oldest-first ordering uses each file's last-modified time. With 20 stored
                    // files, 5 are removed and the new one is written, leaving 16.
                    val sorted = existingFiles.sortedBy { it.lastModified() }
                    sorted.take(5).forEach { it.delete() }
                }

                // Files are named by session id, or by the current time in ms when no session is
                // current. A second stop for the same session overwrites its file.
                val fileName = "${currentSession?.id ?: System.currentTimeMillis()}.wav"
                val file = File(offlineDir, fileName)
                // use closes the stream even if write throws. The catch below then logs the error
                // and audioPath stays null.
                FileOutputStream(file).use { it.write(wavBytes) }
                audioPath = file.absolutePath
            } catch (e: Exception) {
                Log.e("ScribeService", "Error saving audio file", e)
            }
        }

        // This check comes after the file is written, so audio recorded without a session stays on
        // disk but no row points to it.
        val session = currentSession ?: run {
            _status.value = ConnectionState.IDLE
            return null
        }

        // One PROCESSING copy captures the transcript and segments so far, the audio path and the
        // recorder's duration.
        val updated = session.copy(
            status = ScribeSessionStatus.PROCESSING,
            rawTranscription = _transcription.value,
            segmentsJson = segmentsToJson(_segments.value),
            audioFilePath = audioPath,
            audioDurationMs = audioRecorder.recordingDuration.value,
            updatedAt = System.currentTimeMillis()
        )
        sessionDao.insert(updated)
        currentSession = updated

        // If we have transcription data already, generate note now
        if (_transcription.value.isNotEmpty()) {
            // Online, generateNote only sends requests; offline, it saves the session as a DRAFT
            // for sync.
            generateNote(updated)
        } else if (wavBytes != null) {
            // Save for offline processing
            if (!offlineMonitor.isOnline.value) {
                // Reached only with no transcript, some audio and no connection. Online with no
                // transcript, the session stays PROCESSING and no request is sent.
                val offlineSession = updated.copy(isOffline = true, needsSync = true)
                sessionDao.insert(offlineSession)
                currentSession = offlineSession
                _progressEvents.emit(ProgressUpdate(100, "Saved for offline processing"))
            }
        }

        // Returns currentSession rather than updated, so the offline copy comes back when one was
        // made.
        return currentSession
    }

    /**
     * The two socket messages only request work, and this method does not wait for any reply.
     */
    private suspend fun generateNote(session: ScribeSession) {
        _status.value = ConnectionState.TRANSCRIBING
        _progressEvents.emit(ProgressUpdate(50, "Generating note..."))
        try {
            // When the socket is null, both sends are skipped and the status stays TRANSCRIBING.
            if (offlineMonitor.isOnline.value) {
                // Trigger WebSocket note generation
                webSocket?.send(org.json.JSONObject().apply {
                    put("type", "generate_note")
                    put("transcription", _transcription.value)
                    put("note_type", session.noteType.template)
                }.toString())

                // Also request code suggestions
                webSocket?.send(org.json.JSONObject().apply {
                    put("type", "suggest_codes")
                    put("transcription", _transcription.value)
                }.toString())
            } else {
                // Offline mode: mark for later processing
                val offlineSession = session.copy(
                    status = ScribeSessionStatus.DRAFT,
                    isOffline = true,
                    needsSync = true
                )
                // This copy is saved as DRAFT, unlike the offline copy in stopSession, which stays
                // PROCESSING.
                sessionDao.insert(offlineSession)
                currentSession = offlineSession
                _progressEvents.emit(ProgressUpdate(100, "Saved for offline processing"))
            }
        } catch (e: Exception) {
            // A failure is reported as a ScribeError event, and the status stays TRANSCRIBING.
            Log.e("ScribeService", "Error generating note", e)
            _progressEvents.emit(ScribeError("Failed to generate note: ${e.message}"))
        }
    }

    /**
     * The recorder is paused first. Then the transcript and segments so far are saved with the
     * session as PAUSED, so resumeSession can restore them. The socket is left open.
     */
    suspend fun pauseSession() {
        audioRecorder.pauseRecording()
        currentSession?.let { session ->
            val updated = session.copy(
                status = ScribeSessionStatus.PAUSED,
                rawTranscription = _transcription.value,
                segmentsJson = segmentsToJson(_segments.value),
                updatedAt = System.currentTimeMillis()
            )
            sessionDao.insert(updated)
            currentSession = updated
        }
        // Set to PAUSED even when there is no current session.
        _status.value = ConnectionState.PAUSED
    }

    suspend fun resumeSession(sessionId: String): ScribeSession? {
        val session = sessionDao.getById(sessionId) ?: return null
        // Only PAUSED or DRAFT sessions can resume; any other status is logged and returns null
        // with nothing changed.
        if (session.status != ScribeSessionStatus.PAUSED && session.status != ScribeSessionStatus.DRAFT) {
            Log.w("ScribeService", "Cannot resume session with status ${session.status}")
            return null
        }
        currentSession = session
        // The stored transcript and note replace the flows before recording restarts.
        _transcription.value = session.rawTranscription
        _note.value = session.formattedNote
        try {
            // Malformed segment JSON is logged and leaves _segments as it was. A speaker name that
            // Speaker.valueOf rejects also throws, so the whole list is dropped, not just that
            // entry.
            val segArr = JSONArray(session.segmentsJson)
            val segs = mutableListOf<TranscriptionSegment>()
            for (i in 0 until segArr.length()) {
                val s = segArr.getJSONObject(i)
                segs.add(TranscriptionSegment(
                    s.optString("id"),
                    Speaker.valueOf(s.optString("speaker", "UNKNOWN")),
                    s.optString("text"),
                    s.optLong("startTimeMs"),
                    s.optLong("endTimeMs"),
                    s.optDouble("confidence", 0.0).toFloat()
                ))
            }
            _segments.value = segs
        } catch (e: Exception) {
            Log.e("ScribeService", "Error parsing segments", e)
        }

        val updated = session.copy(status = ScribeSessionStatus.RECORDING, updatedAt = System.currentTimeMillis())
        sessionDao.insert(updated)
        currentSession = updated

        // Offline, no socket is opened, and unlike startSession this method does not set the
        // OFFLINE status itself.
        if (offlineMonitor.isOnline.value) {
            startWebSocket(updated)
        }

        // Resume always records in HIGH_QUALITY, whatever mode the session began with.
        audioRecorder.startRecording(
            ScribeAudioRecorder.RecordingMode.HIGH_QUALITY,
            offlineMonitor.isOnline.value,
            true
        )

        return updated
    }

    /**
     * The flow is updated even with no current session; in that case nothing is saved.
     */
    suspend fun updateNote(newNote: String) {
        _note.value = newNote
        currentSession?.let { session ->
            // A session whose note came back is a draft, as a synced offline one is.
            val status = if (session.status == ScribeSessionStatus.PROCESSING) ScribeSessionStatus.DRAFT else session.status
            val updated = session.copy(status = status, formattedNote = newNote, updatedAt = System.currentTimeMillis())
            sessionDao.insert(updated)
            currentSession = updated
        }
    }

    /**
     * Works on any stored session by id, in any status. The in-memory session is replaced only
     * when the ids match, but the status always becomes IDLE.
     */
    suspend fun finalizeSession(sessionId: String): ScribeSession? {
        val session = sessionDao.getById(sessionId) ?: return null
        val now = System.currentTimeMillis()
        val finalized = session.copy(
            status = ScribeSessionStatus.FINALIZED,
            finalizedAt = now,
            updatedAt = System.currentTimeMillis()
        )
        sessionDao.insert(finalized)
        if (session.id == currentSession?.id) {
            currentSession = finalized
        }
        _status.value = ConnectionState.IDLE
        return finalized
    }

    /**
     * PLAIN_TEXT and JSON are built locally, and the other three formats POST to the server.
     * OkHttp's execute blocks the calling thread, and this function does not switch dispatcher.
     */
    suspend fun exportSession(sessionId: String, format: ExportFormat): Result<String> {
        val session = sessionDao.getById(sessionId)
            ?: return Result.failure(Exception("Session not found"))

        // Only PLAIN_TEXT passes when offline. JSON is refused too, even though it is built
        // without a request.
        if (!offlineMonitor.isOnline.value && format != ExportFormat.PLAIN_TEXT) {
            return Result.failure(Exception("Export requires network connection"))
        }

        return try {
            when (format) {
                ExportFormat.PLAIN_TEXT -> {
                    // Returns the stored note as it is, and does not mark the session exported.
                    Result.success(session.formattedNote)
                }
                ExportFormat.PDF -> {
                    val request = Request.Builder()
                        .url("https://scribe.clinic-notes.example/api/export/pdf")
                        .header("Authorization", "Bearer ")
                        .post(
                            org.json.JSONObject().apply {
                                put("session_id", sessionId)
                                put("note", session.formattedNote)
                                put("patient_name", session.patientName)
                                put("note_type", session.noteType.displayName)
                            }.toString().toRequestBody("application/json".toMediaType())
                        )
                        .build()
                    val response = httpClient.newCall(request).execute()
                    if (response.isSuccessful) {
                        // A success response with no body parses as an empty object, which gives
                        // an empty URL.
                        val json = response.body?.string() ?: "{}"
                        val url = org.json.JSONObject(json).optString("url")
                        // The session is marked exported only after a success response.
                        updateExportStatus(sessionId, ExportFormat.PDF)
                        Result.success(url)
                    } else {
                        response.close()
                        Result.failure(Exception("Export failed: ${response.code}"))
                    }
                }
                ExportFormat.HL7_FHIR -> {
                    val request = Request.Builder()
                        .url("https://scribe.clinic-notes.example/api/export/fhir")
                        .header("Authorization", "Bearer ")
                        .post(
                            org.json.JSONObject().apply {
                                put("session_id", sessionId)
                            }.toString().toRequestBody("application/json".toMediaType())
                        )
                        .build()
                    val response = httpClient.newCall(request).execute()
                    if (response.isSuccessful) {
                        updateExportStatus(sessionId, ExportFormat.HL7_FHIR)
                        // The result is the response body itself, or empty text when there is
                        // none.
                        Result.success(response.body?.string() ?: "")
                    } else {
                        response.close()
                        Result.failure(Exception("FHIR export failed: ${response.code}"))
                    }
                }
                ExportFormat.OPEN_EMR -> {
                    val request = Request.Builder()
                        .url("https://scribe.clinic-notes.example/api/export/openemr")
                        .header("Authorization", "Bearer ")
                        .post(
                            org.json.JSONObject().apply {
                                put("session_id", sessionId)
                                put("patient_id", session.patientId)
                            }.toString().toRequestBody("application/json".toMediaType())
                        )
                        .build()
                    val response = httpClient.newCall(request).execute()
                    // The body is never read, so the response is closed at once.
                    response.close()
                    // isSuccessful and code read only the status line, so they still work after
                    // close.
                    if (response.isSuccessful) {
                        updateExportStatus(sessionId, ExportFormat.OPEN_EMR)
                        Result.success("Exported to OpenEMR")
                    } else {
                        Result.failure(Exception("OpenEMR export failed: ${response.code}"))
                    }
                }
                ExportFormat.JSON -> {
                    val json = org.json.JSONObject().apply {
                        put("session_id", session.id)
                        // org.json drops a key whose value is null, so a missing patient id, name
                        // or finalizedAt leaves that key out.
                        put("patient_id", session.patientId)
                        put("patient_name", session.patientName)
                        put("note_type", session.noteType.name)
                        put("raw_transcription", session.rawTranscription)
                        put("formatted_note", session.formattedNote)
                        // Parsing a stored JSON string throws on malformed data, and the catch
                        // below turns that into a failed Result.
                        put("segments", org.json.JSONArray(session.segmentsJson))
                        put("icd_codes", org.json.JSONArray(session.icdCodesJson))
                        put("cpt_codes", org.json.JSONArray(session.cptCodesJson))
                        put("created_at", session.createdAt)
                        put("finalized_at", session.finalizedAt)
                    }
                    // Output is indented by 2 spaces per level.
                    Result.success(json.toString(2))
                }
            }
        } catch (e: Exception) {
            Log.e("ScribeService", "Export error", e)
            Result.failure(e)
        }
    }

    /**
     * The audio file is deleted before the row. A failed file delete is ignored, and the row is
     * still removed.
     */
    suspend fun deleteSession(sessionId: String) {
        val session = sessionDao.getById(sessionId)
        session?.audioFilePath?.let { path ->
            File(path).delete()
        }
        sessionDao.deleteById(sessionId)
    }

    /**
     * Returns how many sessions were synced; offline it returns 0 without reading the DAO.
     * Sessions run one at a time, each in its own try, so a failure is logged and the loop moves
     * on.
     */
    suspend fun syncOfflineSessions(): Int {
        if (!offlineMonitor.isOnline.value) return 0
        val pending = sessionDao.getPendingSync()
        var synced = 0
        for (session in pending) {
            try {
                val audioFile = session.audioFilePath?.let { File(it) }
                // A session with no stored audio file is skipped and stays pending for the next
                // run.
                if (audioFile != null && audioFile.exists()) {
                    // The whole file is read into memory and Base64-encoded into one JSON body.
                    val audioBytes = audioFile.readBytes()
                    val base64Audio = Base64.encodeToString(audioBytes, Base64.NO_WRAP)
                    val request = Request.Builder()
                        .url("https://scribe.clinic-notes.example/api/transcribe")
                        .header("Authorization", "Bearer ")
                        .post(
                            org.json.JSONObject().apply {
                                put("session_id", session.id)
                                put("audio", base64Audio)
                                put("note_type", session.noteType.template)
                                put("specialty", session.specialty)
                            }.toString().toRequestBody("application/json".toMediaType())
                        )
                        .build()
                    val response = httpClient.newCall(request).execute()
                    if (response.isSuccessful) {
                        val json = response.body?.string() ?: "{}"
                        val obj = org.json.JSONObject(json)
                        val transcription = obj.optString("transcription")
                        val note = obj.optString("note")
                        // Missing code arrays are stored as "[]", so exportSession's JSON parsing
                        // still succeeds.
                        val icdCodes = obj.optJSONArray("icd_codes")?.toString() ?: "[]"
                        val cptCodes = obj.optJSONArray("cpt_codes")?.toString() ?: "[]"
                        val updated = session.copy(
                            status = ScribeSessionStatus.DRAFT,
                            rawTranscription = transcription,
                            formattedNote = note,
                            icdCodesJson = icdCodes,
                            cptCodesJson = cptCodes,
                            isOffline = false,
                            needsSync = false,
                            updatedAt = System.currentTimeMillis()
                        )
                        // The audio file is deleted only after the updated row is written and
                        // counted.
                        sessionDao.insert(updated)
                        synced++
                        audioFile.delete()
                    } else {
                        // A failed response leaves the session pending and its file in place.
                        response.close()
                    }
                }
            } catch (e: Exception) {
                Log.e("ScribeService", "Error syncing session ${session.id}", e)
            }
        }
        return synced
    }

    /**
     * Reads the row again by id, so changes made since exportSession loaded it are kept; a missing
     * row is ignored.
     */
    private suspend fun updateExportStatus(sessionId: String, format: ExportFormat) {
        sessionDao.getById(sessionId)?.let { session ->
            sessionDao.insert(
                session.copy(
                    status = ScribeSessionStatus.EXPORTED,
                    exportedAt = System.currentTimeMillis(),
                    exportFormat = format
                )
            )
        }
    }

    companion object {
        /**
         * The field names must match what resumeSession reads back, and the speaker is stored by
         * enum name so Speaker.valueOf can parse it. An empty list gives "[]".
         */
        private fun segmentsToJson(segments: List<TranscriptionSegment>): String {
            val arr = JSONArray()
            segments.forEach { s ->
                arr.put(org.json.JSONObject().apply {
                    put("id", s.id)
                    put("speaker", s.speaker.name)
                    put("text", s.text)
                    put("startTimeMs", s.startTimeMs)
                    put("endTimeMs", s.endTimeMs)
                    put("confidence", s.confidence)
                })
            }
            return arr.toString()
        }
    }
}
