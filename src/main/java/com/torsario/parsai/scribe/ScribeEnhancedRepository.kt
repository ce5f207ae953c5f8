/*
 * Wraps a remote scribe service: blocking OkHttp calls on the IO dispatcher send audio,
 * transcripts and notes as form or JSON bodies, and the JSON replies are parsed into response
 * models. Live audio goes over a WebSocket opened by openWebSocket and fed by sendAudioChunk. A
 * loop started in init calls checkHealth every 30 s, and checkHealth sets the connection flag. A
 * second coroutine drains the offline queue each time that flag turns true. When one of the four
 * analysis calls fails while the flag is false, the request is appended to that queue and the
 * whole queue is written to SharedPreferences. The export calls return a Result and are never
 * queued.
 */
package com.torsario.parsai.scribe

import android.content.Context
import android.util.Base64
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import org.json.JSONArray
import org.json.JSONObject

// ==================== Enhanced Repository ====================

class ScribeEnhancedRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * The health loop waits HEALTH_CHECK_INTERVAL_MS (30 000 ms) between probes.
     * processOfflineQueue drops an entry without trying it once its attempts reach MAX_RETRIES
     * (3).
     */
    companion object {
        private const val PREFS_NAME = "scribe_offline"
        private const val KEY_QUEUE = "queue"
        private const val BASE_URL = "https://scribe.example"
        private const val WS_URL = "wss://scribe.example/ws"
        private const val HEALTH_CHECK_INTERVAL_MS = 30_000L
        private const val MAX_RETRIES = 3
    }

    /**
     * Every HTTP call and the WebSocket go through this one client, so each request passes
     * AuthHeaderInterceptor. The 120 s read timeout is the longest a blocking execute() in the
     * calls below can wait for reply bytes.
     */
    internal val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(AuthHeaderInterceptor(this))
        .build()

    /**
     * openWebSocket sets this socket and closes the previous one first. While it is null,
     * sendAudioChunk does nothing.
     */
    var webSocket: WebSocket? = null
    /**
     * Both init coroutines run in this scope on the IO dispatcher, and nothing in this class
     * cancels it.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    // Connection state
    internal val _isConnected = MutableStateFlow(true)
    /**
     * The flag starts true, so failures before the first health check finishes are returned
     * without being queued.
     */
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    // Offline queue
    private val offlineQueue = MutableStateFlow<List<OfflineRequest>>(emptyList())

    // Events
    private val _events = MutableSharedFlow<WsMessage>(replay = 0, extraBufferCapacity = 100)
    /**
     * With replay 0, a collector that subscribes late sees only later messages.
     * extraBufferCapacity 100 lets emitWsMessage run ahead of slow collectors by 100 messages
     * before emit suspends.
     */
    val events: SharedFlow<WsMessage> = _events.asSharedFlow()

    // Connection status
    private val _connectionStatus = MutableStateFlow<ConnectionStatus>(ConnectionStatus.Closed)
    /**
     * This is the same instance as _connectionStatus, still typed as mutable, so holders of this
     * property can set the status as well as read it.
     */
    val connectionStatus: MutableStateFlow<ConnectionStatus> = _connectionStatus

    // The view model reads connectivity and socket state under these names.
    val connectedFlow: StateFlow<Boolean> = isConnected
    /**
     * Both aliases refer to the same flow instances, so they see every value that checkHealth or
     * openWebSocket writes.
     */
    val statusFlow: StateFlow<ConnectionStatus> = connectionStatus

    init {
        // checkHealth runs at once and then every 30 s. It catches its own exceptions, so an
        // unreachable server does not end this loop.
        scope.launch {
            while (isActive) {
                checkHealth()
                delay(HEALTH_CHECK_INTERVAL_MS)
            }
        }

        scope.launch {
            // StateFlow delivers its current value first, so the initial true triggers one drain
            // at startup. After that, equal values are conflated, so a drain runs only on a
            // false-to-true change. Collection is sequential, so a long drain delays handling of
            // the next change.
            isConnected.collect { connected ->
                if (connected) processOfflineQueue()
            }
        }
    }

    // ===== Transcription =====

    suspend fun transcribe(
        sessionId: String?,
        audioData: ByteArray,
        noteType: String,
        specialty: String,
        language: String
    ): Result<TranscriptionResponse> = withContext(Dispatchers.IO) {
        try {
            // execute() blocks the thread, which is why the body runs under Dispatchers.IO. The
            // audio is sent as one Base64 form field; NO_WRAP keeps it free of line breaks. A null
            // sessionId is sent as an empty field.
            val response = httpClient.newCall(Request.Builder()
                .url("$BASE_URL/transcribe")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId ?: "")
                        .add("noteType", noteType)
                        .add("specialty", specialty)
                        .add("language", language)
                        .add("audio", Base64.encodeToString(audioData, Base64.NO_WRAP))
                        .build()
                )
                .build()).execute()
            // A null body becomes an empty object, which the parser turns into a response filled
            // with defaults. The HTTP status is not checked, so any body that parses as JSON
            // yields success. Malformed JSON throws JSONException, and the catch below handles it.
            val json = JSONObject(response.body?.string() ?: "{}")
            Result.success(parseTranscriptionResult(json))
        } catch (e: Exception) {
            // A request is queued only when the last health check said offline. For example, with
            // the flag false and the host unreachable, one TRANSCRIBE entry with attempts 0 is
            // appended and persisted, and the failure is still returned to the caller.
            if (!_isConnected.value) {
                // The arguments are id, type, sessionId, data, audioFilePath, attempts and
                // createdAt, in the order shown at the retry copy in processOfflineQueue. The
                // audio is kept inline as Base64 in data.
                offlineQueue.value = offlineQueue.value + OfflineRequest(
                    UUID.randomUUID().toString(),
                    OfflineRequestType.TRANSCRIBE,
                    sessionId,
                    mapOf(
                        "audioData" to Base64.encodeToString(audioData, Base64.NO_WRAP),
                        "noteType" to noteType,
                        "specialty" to specialty,
                        "language" to language,
                    ),
                    null,
                    0,
                    System.currentTimeMillis()
                )
                // The entire queue is rewritten to SharedPreferences after each append, not just
                // the new entry.
                saveOfflineQueue()
            }
            Result.failure(e)
        }
    }

    suspend fun transcribeStream(
        sessionId: String,
        noteType: String,
        specialty: String?,
        chunkDurationMs: Int
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // This only starts the socket, and OkHttp connects asynchronously. The Result therefore
        // covers failures while building or starting the request; later socket events go to
        // ScribeSocketListener.
        runCatching { openWebSocket(sessionId, noteType, specialty, chunkDurationMs) }
    }

    fun sendAudioChunk(audioChunk: ByteArray, timestamp: Long) {
        // Each chunk is framed as a JSON text message of type audio_chunk carrying Base64 data and
        // the caller's timestamp. The Boolean from send, which is false when the socket is closing
        // or its outgoing buffer is full, is ignored.
        webSocket?.let { ws ->
            val message = JSONObject().apply {
                put("type", "audio_chunk")
                put("data", Base64.encodeToString(audioChunk, Base64.NO_WRAP))
                put("timestamp", timestamp)
            }
            ws.send(message.toString())
        }
    }

    suspend fun generateNote(
        sessionId: String,
        transcription: String,
        noteType: String,
        specialty: String,
        patientInfo: Map<String, String>
    ): Result<NoteGenerationResponse> = withContext(Dispatchers.IO) {
        // patientInfo is serialised into one form field, so mapOf("age" to "54") is sent as
        // {"age":"54"}.
        try {
            val response = httpClient.newCall(Request.Builder()
                .url("$BASE_URL/generate-note")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("noteType", noteType)
                        .add("specialty", specialty)
                        .add("patientInfo", JSONObject(patientInfo).toString())
                        .add("transcription", transcription)
                        .build()
                )
                .build()).execute()
            val json = JSONObject(response.body?.string() ?: "{}")
            Result.success(parseGeneratedNote(json))
        } catch (e: Exception) {
            // The queued data holds noteType, specialty and transcription, but not patientInfo.
            if (!_isConnected.value) {
                offlineQueue.value = offlineQueue.value + OfflineRequest(
                    UUID.randomUUID().toString(),
                    OfflineRequestType.GENERATE_NOTE,
                    sessionId,
                    mapOf(
                        "noteType" to noteType,
                        "specialty" to specialty,
                        "transcription" to transcription,
                    ),
                    null,
                    0,
                    System.currentTimeMillis()
                )
                saveOfflineQueue()
            }
            Result.failure(e)
        }
    }

    suspend fun suggestCodes(
        sessionId: String,
        transcription: String,
        noteType: String,
        specialty: String?
    ): Result<CodeSuggestionResponse> = withContext(Dispatchers.IO) {
        // A null specialty is sent as "general", the same default openWebSocket uses for its
        // X-Specialty header.
        try {
            val response = httpClient.newCall(Request.Builder()
                .url("$BASE_URL/suggest-codes")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("transcription", transcription)
                        .add("noteType", noteType)
                        .add("specialty", specialty ?: "general")
                        .build()
                )
                .build()).execute()
            val json = JSONObject(response.body?.string() ?: "{}")
            Result.success(parseCodeSuggestions(json))
        } catch (e: Exception) {
            // This uses the same offline rule as transcribe: the request is queued only when the
            // connection flag is false at the moment of failure.
            if (!_isConnected.value) {
                offlineQueue.value = offlineQueue.value + OfflineRequest(
                    UUID.randomUUID().toString(),
                    OfflineRequestType.SUGGEST_CODES,
                    sessionId,
                    mapOf(
                        "transcription" to transcription,
                        "noteType" to noteType,
                        "specialty" to specialty,
                    ),
                    null,
                    0,
                    System.currentTimeMillis()
                )
                saveOfflineQueue()
            }
            Result.failure(e)
        }
    }

    suspend fun estimateEmLevel(
        sessionId: String,
        transcription: String,
        patientInfo: String,
        encounterType: String,
        noteType: String
    ): Result<EnhancedEmLevel> = withContext(Dispatchers.IO) {
        // patientInfo arrives already as a string and is sent unchanged. The reply is parsed
        // directly as one E/M level object.
        try {
            val response = httpClient.newCall(Request.Builder()
                .url("$BASE_URL/estimate-em")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("transcription", transcription)
                        .add("patientInfo", patientInfo)
                        .add("encounterType", encounterType)
                        .add("noteType", noteType)
                        .build()
                )
                .build()).execute()
            val json = JSONObject(response.body?.string() ?: "{}")
            Result.success(parseEmLevel(json))
        } catch (e: Exception) {
            // The queued data keeps transcription, encounterType and noteType, but not
            // patientInfo.
            if (!_isConnected.value) {
                offlineQueue.value = offlineQueue.value + OfflineRequest(
                    UUID.randomUUID().toString(),
                    OfflineRequestType.ESTIMATE_EM,
                    sessionId,
                    mapOf(
                        "transcription" to transcription,
                        "encounterType" to encounterType,
                        "noteType" to noteType,
                    ),
                    null,
                    0,
                    System.currentTimeMillis()
                )
                saveOfflineQueue()
            }
            Result.failure(e)
        }
    }

    // ===== Export =====

    suspend fun exportToPmail(
        sessionId: String,
        note: String,
        metadata: SessionMetadata,
        recipient: String,
        subject: String
    ): Result<ExportResponse> = withContext(Dispatchers.IO) {
        // A missing patientId is sent as an empty field.
        try {
            val response = httpClient.newCall(Request.Builder()
                .url("$BASE_URL/export/pmail")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("recipient", recipient)
                        .add("subject", subject)
                        .add("note", note)
                        .add("patientId", metadata.patientId.orEmpty())
                        .build()
                )
                .build()).execute()
            val json = JSONObject(response.body?.string() ?: "{}")
            // Success is reported only for a 2xx HTTP status, and the message defaults to empty
            // when absent.
            if (response.isSuccessful) Result.success(ExportResponse(success = true, sessionId = sessionId, message = json.optString("message")))
            else Result.failure(Exception("Pmail export failed: ${response.code}"))
        } catch (e: Exception) {
            // Export failures are returned as they are and are never added to the offline queue.
            Result.failure(e)
        }
    }

    suspend fun exportToEpicFhir(
        sessionId: String,
        note: String,
        metadata: SessionMetadata,
        icdCodes: ArrayList<String>,
        cptCodes: ArrayList<String>
    ): Result<ExportResponse> = withContext(Dispatchers.IO) {
        // This overload takes String lists and sends each one as a JSON array string in a form
        // field, so ["A","B"] becomes the text ["A","B"]. use() closes the response once the
        // status has been read.
        try {
            val ok = httpClient.newCall(Request.Builder()
                .url("$BASE_URL/export/epic")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("patientId", metadata.patientId.orEmpty())
                        .add("note", note)
                        .add("icdCodes", JSONArray(icdCodes).toString())
                        .add("cptCodes", JSONArray(cptCodes).toString())
                        .build()
                )
                .build()).execute().use { it.isSuccessful }
            // Only the status is read. A 2xx response yields success with a fixed message.
            if (ok) Result.success(ExportResponse(success = true, sessionId = sessionId, message = "Exported to Epic FHIR"))
            else Result.failure(Exception("Epic export failed"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ── Offline request types ────────────────────────────────────────────

    enum class OfflineRequestType { TRANSCRIBE, SAVE_SESSION, EXPORT, GENERATE_NOTE, SUGGEST_CODES, ESTIMATE_EM }

    suspend fun checkHealth(): Boolean {
        // A 2xx status sets the flag true. Any other status, or any exception, sets it false, and
        // that false is what makes the analysis calls queue their failures.
        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url("https://service.example/api/health").get().build()
                val response = httpClient.newCall(request).execute()
                // use() closes the response because only the status is needed.
                val success = response.use { it.isSuccessful }
                _isConnected.value = success
                success
            } catch (e: Exception) {
                Log.e("ScribeEnhancedRepository", "Health check failed", e)
                _isConnected.value = false
                false
            }
        }
    }

    // Forwards a WebSocket message to the shared message flow.
    suspend fun emitWsMessage(message: WsMessage) {
        // When 100 messages are already buffered for a slow collector, this suspends the caller
        // until there is room.
        _events.emit(message)
    }

    // ── HL7/FHIR ─────────────────────────────────────────────────────────
    suspend fun exportToEpicFhir(
        sessionId: String,
        note: String,
        metadata: SessionMetadata,
        icdCodes: List<EnhancedIcdCode>,
        cptCodes: List<EnhancedCptCode>
    ): Result<ExportResult> {
        // Overloads are chosen by parameter types: List<EnhancedIcdCode> and List<EnhancedCptCode>
        // reach this JSON-body version, while ArrayList<String> reaches the form-based one above.
        return withContext(Dispatchers.IO) {
            try {
                val json = JSONObject().apply {
                    put("session_id", sessionId)
                    put("note", note)
                    // In org.json, putting a null value removes the key, so a null patientId
                    // leaves patient_id out of the body.
                    put("patient_id", metadata.patientId)
                    put("patient_name", metadata.patientName)
                    put("note_type", metadata.noteType)
                    put("encounter_date", metadata.encounterDate)
                    put("icd_codes", JSONArray(
                        icdCodes.map {
                            JSONObject().apply {
                                put("code", it.code)
                                put("description", it.description)
                                // is_primary is the only ICD field beyond code and description
                                // that is sent. The CPT entries below send just code and
                                // description.
                                put("is_primary", it.isPrimary)
                            }
                        }
                    ))
                    put("cpt_codes", JSONArray(
                        cptCodes.map {
                            JSONObject().apply {
                                put("code", it.code)
                                put("description", it.description)
                            }
                        }
                    ))
                }
                val body = json.toString()
                    .toRequestBody("application/json".toMediaType())

                val request = Request.Builder().url("https://service.example/api/export/fhir").post(body).build()
                val response = httpClient.newCall(request).execute()

                if (response.isSuccessful) {
                    // string() reads the whole body and then closes it, so this branch needs no
                    // explicit close.
                    val responseBody = response.body?.string() ?: "{}"
                    val resultJson = JSONObject(responseBody)
                    // optString returns an empty string when resource_id is missing, so a 2xx
                    // reply without it still succeeds with an empty fhirResourceId.
                    val fhirId = resultJson.optString("resource_id")
                    Result.success(ExportResult("HL7_FHIR", "Exported to EPIC successfully",
                        fhirResourceId = fhirId))
                } else {
                    // On a non-2xx status the body is never read, so the response is closed here
                    // to release the connection.
                    response.close()
                    Result.failure(Exception("FHIR export failed: ${response.code}"))
                }
            } catch (e: Exception) {
                // Network, JSON and parsing errors are all logged and returned as failures;
                // nothing is queued.
                Log.e("ScribeEnhancedRepository", "FHIR export error", e)
                Result.failure(e)
            }
        }
    }

    // ── OpenEMR ──────────────────────────────────────────────────────────
    suspend fun exportToOpenEmr(
        sessionId: String,
        note: String,
        metadata: SessionMetadata
    ): Result<ExportResult> {
        return withContext(Dispatchers.IO) {
            try {
                // The body is a smaller JSON object than the FHIR one, with no patient name and no
                // codes.
                val json = JSONObject().apply {
                    put("session_id", sessionId)
                    put("note", note)
                    put("patient_id", metadata.patientId)
                    put("note_type", metadata.noteType)
                    put("encounter_date", metadata.encounterDate)
                }
                val body = json.toString()
                    .toRequestBody("application/json".toMediaType())

                val request = Request.Builder().url("https://service.example/api/export/openemr").post(body).build()
                val response = httpClient.newCall(request).execute()

                if (response.isSuccessful) {
                    val responseBody = response.body?.string() ?: "{}"
                    val resultJson = JSONObject(responseBody)
                    // The returned encounter_id is carried in the filePath field of ExportResult.
                    // It is empty when the reply has no such key.
                    val openEmrId = resultJson.optString("encounter_id")
                    Result.success(ExportResult("OPEN_EMR", "Exported to OpenEMR successfully",
                        filePath = openEmrId))
                } else {
                    response.close()
                    Result.failure(Exception("OpenEMR export failed: ${response.code}"))
                }
            } catch (e: Exception) {
                Log.e("ScribeEnhancedRepository", "OpenEMR export error", e)
                Result.failure(e)
            }
        }
    }

    // ===== Calls made by the view model =====

    suspend fun startStreaming(
        sessionId: String,
        noteType: String,
        specialty: String?,
        sampleRate: Int
    ): Result<Unit> = transcribeStream(sessionId, noteType, specialty, sampleRate)

    suspend fun transcribeAudio(
        sessionId: String,
        audioData: ByteArray,
        noteType: String,
        specialty: String?,
        language: String
    ): Result<TranscriptionResponse> = transcribe(audioData, sessionId, noteType, specialty, language)

    suspend fun exportPdf(sessionId: String, note: String, metadata: SessionMetadata): Result<ExportResult> =
        exportToPdf(sessionId, note, metadata)

    /**
     * Passing typed code lists selects the JSON-body overload of exportToEpicFhir.
     */
    suspend fun exportHl7Fhir(
        sessionId: String,
        note: String,
        metadata: SessionMetadata,
        icdCodes: List<EnhancedIcdCode>,
        cptCodes: List<EnhancedCptCode>
    ): Result<ExportResult> = exportToEpicFhir(sessionId, note, metadata, icdCodes, cptCodes)

    suspend fun exportOpenEmr(sessionId: String, note: String, metadata: SessionMetadata): Result<ExportResult> =
        exportToOpenEmr(sessionId, note, metadata)

    suspend fun exportPmail(
        sessionId: String,
        note: String,
        metadata: SessionMetadata,
        patientEmail: String,
        attachmentData: ByteArray?
    ): Result<ExportResult> = exportToPmail(sessionId, note, patientEmail, null, metadata)

    /**
     * Adds one request to the offline queue and persists the queue.
     */
    internal fun queueOfflineRequest(type: OfflineRequestType, sessionId: String?, data: Map<String, String>) {
        // The entry has the same shape as the inline queueing in transcribe: a fresh UUID, no
        // audio file path, attempts 0 and wall-clock creation time.
        offlineQueue.value = offlineQueue.value + OfflineRequest(
            UUID.randomUUID().toString(),
            type,
            sessionId,
            data,
            null,
            0,
            System.currentTimeMillis()
        )
        saveOfflineQueue()
    }

    // ===== Helpers =====

    internal fun openWebSocket(
        sessionId: String,
        noteType: String,
        specialty: String?,
        chunkDurationMs: Int
    ) {
        // The status becomes Connecting before the request is built, so it is already set if
        // building or opening the socket throws.
        _connectionStatus.value = ConnectionStatus.Connecting

        val request = Request.Builder()
            .url(WS_URL)
            .header("Authorization", "Bearer ")
            .header("X-Session-Id", sessionId)
            .header("X-Note-Type", noteType)
            .header("X-Specialty", specialty ?: "general")
            .build()

        // 1000 is the normal-closure code in the WebSocket protocol. Closing before reassigning
        // leaves at most one socket referenced here.
        webSocket?.close(1000, null)
        // The listener receives this repository and the session parameters. newWebSocket returns
        // at once and the handshake continues in the background.
        webSocket = httpClient.newWebSocket(request, ScribeSocketListener(
            this,
            sessionId,
            noteType,
            specialty,
            chunkDurationMs
        ))
    }

    private suspend fun processOfflineQueue() {
        // The loop walks a snapshot. Entries appended during the drain are not visited in this
        // pass, and they survive because only entries collected in processed are removed at the
        // end.
        val queue = offlineQueue.value.toMutableList()
        val processed = mutableListOf<OfflineRequest>()

        for (request in queue) {
            // Entries that have reached MAX_RETRIES are removed without another attempt. For
            // example, with [a(attempts 3), b(attempts 0)], a is removed untried.
            if (request.attempts >= MAX_RETRIES) {
                processed.add(request)
                continue
            }

            try {
                when (request.type) {
                    OfflineRequestType.TRANSCRIBE -> {
                        processed.add(request)
                    }
                    OfflineRequestType.SAVE_SESSION -> {
                        processed.add(request)
                    }
                    OfflineRequestType.EXPORT -> {
                        processed.add(request)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Log.e("ScribeEnhancedRepository", "Error processing offline request", e)
                // On failure the entry is replaced by id with a copy whose attempt count is one
                // higher, so it stays queued for the next drain.
                val retried = OfflineRequest(request.id, request.type, request.sessionId, request.data, request.audioFilePath, request.attempts + 1, request.createdAt)
                offlineQueue.value = offlineQueue.value.map { if (it.id == request.id) retried else it }
            }

            // There is a one-second pause after each visited entry, so a queue of 5 that is still
            // under the retry cap takes at least about 5 s.
            delay(1000)
        }

        // The final removal and save run after the loop and rewrite the whole persisted queue.
        offlineQueue.value = offlineQueue.value - processed.toSet()
        saveOfflineQueue()
    }

    internal fun parseTranscriptionResult(json: JSONObject): TranscriptionResponse {
        val segments = mutableListOf<EnhancedTranscriptionSegment>()
        // A missing segments array gives an empty segment list. A non-object element makes
        // getJSONObject throw, which fails the whole parse.
        val segmentArray = json.optJSONArray("segments") ?: JSONArray()

        for (i in 0 until segmentArray.length()) {
            val segmentJson = segmentArray.getJSONObject(i)
            segments.add(
                EnhancedTranscriptionSegment(
                    segmentJson.optString("id"),
                    EnhancedSpeaker.valueOf(segmentJson.optString("speaker", "UNKNOWN")),
                    segmentJson.optString("text"),
                    segmentJson.optLong("start_ms"),
                    segmentJson.optLong("end_ms"),
                    segmentJson.optDouble("confidence", 0.0).toFloat(),
                    segmentJson.optDouble("speaker_confidence", 0.0).toFloat()
                )
            )
        }

        // Missing top-level fields default to an empty string, "en" for language, 0.0 for
        // confidence and 0 for processing time.
        return TranscriptionResponse(
            json.optString("session_id"),
            json.optString("transcription"),
            ArrayList(segments),
            json.optString("language", "en"),
            json.optDouble("confidence", 0.0).toFloat(),
            json.optLong("processing_time_ms")
        )
    }

    internal fun parseGeneratedNote(json: JSONObject): NoteGenerationResponse {
        val sections = json.optJSONObject("sections") ?: JSONObject()
        val sectionMap = mutableMapOf<String, String>()

        // The key order from sections.keys() is copied into a LinkedHashMap, so the sections keep
        // the order in which they were read.
        val keys = sections.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // optString turns non-string values into text, so a number 5 becomes "5" and a nested
            // object becomes its JSON text.
            sectionMap[key] = sections.optString(key)
        }

        return NoteGenerationResponse(
            json.optString("session_id"),
            json.optString("note"),
            LinkedHashMap(sectionMap),
            json.optString("note_type"),
            json.optLong("processing_time_ms")
        )
    }

    internal fun parseSession(json: JSONObject): EnhancedScribeSession {
        val metadataJson = json.optJSONObject("metadata") ?: JSONObject()
        // The session's top-level id fills the metadata's first field. The remaining metadata
        // comes from the nested object, and a missing object yields empty or zero values.
        val metadata = SessionMetadata(
            json.optString("id"),
            metadataJson.optString("patient_id"),
            metadataJson.optString("patient_name"),
            metadataJson.optString("patient_mrn"),
            metadataJson.optString("note_type"),
            metadataJson.optString("specialty"),
            metadataJson.optString("provider"),
            metadataJson.optLong("encounter_date"),
            1024
        )
        return EnhancedScribeSession(
            json.optString("id"),
            metadata,
            EnhancedSessionStatus.valueOf(json.optString("status", "DRAFT")),
            json.optString("raw_transcription"),
            json.optString("formatted_note"),
            json.optLong("created_at"),
            json.optLong("updated_at"),
            3147216
        )
    }

    internal fun parseCodeSuggestions(json: JSONObject): CodeSuggestionResponse {
        val icdCodes = mutableListOf<EnhancedIcdCode>()
        val icdArray = json.optJSONArray("icd_codes") ?: JSONArray()
        for (i in 0 until icdArray.length()) {
            val icdJson = icdArray.getJSONObject(i)
            icdCodes.add(
                EnhancedIcdCode(
                    icdJson.optString("code"),
                    icdJson.optString("description"),
                    icdJson.optString("long_description"),
                    icdJson.optString("category"),
                    icdJson.optDouble("confidence", 0.0).toFloat(),
                    icdJson.optBoolean("is_primary", false),
                    icdJson.optBoolean("is_rule_out", false)
                )
            )
        }

        val cptCodes = mutableListOf<EnhancedCptCode>()
        val cptArray = json.optJSONArray("cpt_codes") ?: JSONArray()
        for (i in 0 until cptArray.length()) {
            val cptJson = cptArray.getJSONObject(i)
            cptCodes.add(
                EnhancedCptCode(
                    cptJson.optString("code"),
                    cptJson.optString("description"),
                    cptJson.optString("long_description"),
                    cptJson.optString("category"),
                    cptJson.optDouble("confidence", 0.0).toFloat()
                )
            )
        }

        // em_level is optional. When it is absent, the response carries a null level rather than a
        // default one.
        val emLevel = json.optJSONObject("em_level")?.let { parseEmLevel(it) }

        return CodeSuggestionResponse(
            json.optString("session_id"),
            ArrayList(icdCodes),
            ArrayList(cptCodes),
            emLevel,
            json.optLong("processing_time_ms")
        )
    }

    internal fun parseEmLevel(json: JSONObject): EnhancedEmLevel {
        // Missing integer fields become 0, missing strings become empty, and a missing confidence
        // becomes 0.0.
        return EnhancedEmLevel(
            json.optString("code"),
            json.optInt("level"),
            json.optString("description"),
            json.optString("visit_type"),
            json.optString("patient_type"),
            json.optInt("problems_addressed"),
            json.optString("data_reviewed"),
            json.optString("risk_level"),
            json.optString("mdm_complexity"),
            json.optInt("total_time_minutes"),
            json.optInt("counseling_time_minutes"),
            json.optInt("coordination_time_minutes"),
            json.optDouble("confidence", 0.0).toFloat(),
            0x2000
        )
    }

    internal fun sessionToJson(session: EnhancedScribeSession): JSONObject {
        return JSONObject().apply {
            // The keys match those read by parseSession. The extra metadata session_id is written
            // but not read back there, because parseSession takes the top-level id instead.
            put("id", session.sessionId)
            put("metadata", JSONObject().apply {
                val m = session.metadata
                put("session_id", m.sessionId)
                put("patient_id", m.patientId)
                put("patient_name", m.patientName)
                put("patient_mrn", m.patientMrn)
                put("note_type", m.noteType)
                put("specialty", m.specialty)
                put("provider", m.provider)
                put("encounter_date", m.encounterDate)
            })
            put("status", session.status.name)
            put("raw_transcription", session.rawTranscription)
            put("formatted_note", session.formattedNote)
            put("created_at", session.createdAt)
            put("updated_at", session.updatedAt)
        }
    }

    fun saveOfflineQueue() {
        try {
            // Errors are logged and swallowed, so callers never find out that the save failed.
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val json = JSONArray(offlineQueue.value.map { it.toJson() })
            // apply() writes to disk asynchronously, and each call replaces the stored JSON array
            // with the full current queue.
            prefs.edit().putString(KEY_QUEUE, json.toString()).apply()
        } catch (e: Exception) {
            Log.e("ScribeEnhancedRepository", "Error saving offline queue", e)
        }
    }
}
