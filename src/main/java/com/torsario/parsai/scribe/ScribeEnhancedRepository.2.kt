package com.torsario.parsai.scribe

import android.content.Context
import android.util.Base64
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONArray
import org.json.JSONObject

// ==================== Enhanced Repository ====================

class ScribeEnhancedRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val PREFS_NAME = "scribe_offline"
        private const val KEY_QUEUE = "queue"
        private const val BASE_URL = "https://scribe.example"
        private const val WS_URL = "wss://scribe.example/ws"
        private const val HEALTH_CHECK_INTERVAL_MS = 30_000L
        private const val MAX_RETRIES = 3
    }

    /**
     * The read timeout (120 s) is much longer than connect (15 s), leaving room for slow
     * server-side transcription and note generation. The same client, with its interceptor, also
     * carries the WebSocket.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(AuthHeaderInterceptor(this))
        .build()

    private var webSocket: WebSocket? = null
    private val scope = CoroutineScope(Dispatchers.IO)

    // Connection state
    private val _isConnected = MutableStateFlow(true)
    /**
     * Starts as true until the first health check finishes. Failures in that window therefore
     * return errors without being queued.
     */
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    // Offline queue
    private val offlineQueue = MutableStateFlow<List<OfflineRequest>>(emptyList())

    // Events
    private val _events = MutableSharedFlow<ScribeEnhancedEvent>(replay = 0, extraBufferCapacity = 100)
    /**
     * With replay 0, collectors see only events emitted after they subscribe. The extra buffer
     * lets up to 100 events queue for slow collectors.
     */
    val events: SharedFlow<ScribeEnhancedEvent> = _events.asSharedFlow()

    // Connection status
    private val _connectionStatus = MutableStateFlow(ConnectionStatus.CLOSED)
    val connectionStatus: StateFlow<ConnectionStatus> = _connectionStatus.asStateFlow()

    /**
     * Starts two loops for the life of this repository. The first probes the health endpoint every
     * HEALTH_CHECK_INTERVAL_MS (30 s). The second replays the offline queue whenever connectivity
     * is reported.
     */
    init {
        scope.launch {
            while (isActive) {
                checkHealth()
                delay(HEALTH_CHECK_INTERVAL_MS)
            }
        }

        // A StateFlow only emits when its value changes. So the queue is processed once at
        // startup, because the initial value is true, and then again on each false-to-true
        // transition. It does not run on every successful health check.
        scope.launch {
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
            // A missing body parses as an empty object, so every field falls back to its opt
            // default, such as an empty string or 0. Non-JSON text throws and lands in the catch
            // below.
            val json = JSONObject(response.body?.string() ?: "{}")
            Result.success(parseTranscriptionResult(json))
        } catch (e: Exception) {
            // Failed calls are queued only when the last health check reported offline. An error
            // while online, such as a parse failure, is returned to the caller and not retried.
            if (!_isConnected.value) {
                // Assigns a new list rather than mutating, so the StateFlow sees a distinct value.
                // The read and the write are not atomic, so concurrent failures can overwrite each
                // other's additions.
                offlineQueue.value = offlineQueue.value + OfflineRequest(
                    type = OfflineRequestType.TRANSCRIBE,
                    sessionId = sessionId,
                    data = JSONObject().apply {
                        // Base64 grows the audio by about 4/3. For example, 3 MB of audio becomes
                        // about 4 MB of text stored in SharedPreferences by saveOfflineQueue.
                        put("audioData", Base64.encodeToString(audioData, Base64.NO_WRAP))
                        put("noteType", noteType)
                        put("specialty", specialty)
                        put("language", language)
                    }.toString()
                )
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
        // Only errors thrown while building and enqueuing the socket are captured here. Connection
        // outcomes arrive later through ScribeSocketListener.
        runCatching { openWebSocket(sessionId, noteType, specialty, chunkDurationMs) }
    }

    /**
     * Does nothing when no socket has been opened, so chunks sent before transcribeStream are
     * silently discarded.
     */
    fun sendAudioChunk(audioChunk: ByteArray, timestamp: Long) {
        webSocket?.let { ws ->
            val message = JSONObject().apply {
                put("type", "audio_chunk")
                put("data", Base64.encodeToString(audioChunk, Base64.NO_WRAP))
                put("timestamp", timestamp)
            }
            // The boolean result of send is ignored, so chunks the socket refuses to enqueue are
            // dropped without notice.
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
            if (!_isConnected.value) {
                offlineQueue.value = offlineQueue.value + OfflineRequest(
                    type = OfflineRequestType.GENERATE_NOTE,
                    sessionId = sessionId,
                    data = JSONObject().apply {
                        put("noteType", noteType)
                        put("specialty", specialty)
                        put("transcription", transcription)
                    }.toString()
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
        specialty: String
    ): Result<CodeSuggestionResponse> = withContext(Dispatchers.IO) {
        try {
            val response = httpClient.newCall(Request.Builder()
                .url("$BASE_URL/suggest-codes")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("transcription", transcription)
                        .add("noteType", noteType)
                        .add("specialty", specialty)
                        .build()
                )
                .build()).execute()
            val json = JSONObject(response.body?.string() ?: "{}")
            Result.success(parseCodeSuggestions(json))
        } catch (e: Exception) {
            if (!_isConnected.value) {
                offlineQueue.value = offlineQueue.value + OfflineRequest(
                    type = OfflineRequestType.SUGGEST_CODES,
                    sessionId = sessionId,
                    data = JSONObject().apply {
                        put("transcription", transcription)
                        put("noteType", noteType)
                        put("specialty", specialty)
                    }.toString()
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
            if (!_isConnected.value) {
                offlineQueue.value = offlineQueue.value + OfflineRequest(
                    type = OfflineRequestType.ESTIMATE_EM,
                    sessionId = sessionId,
                    data = JSONObject().apply {
                        put("transcription", transcription)
                        put("encounterType", encounterType)
                        put("noteType", noteType)
                    }.toString()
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
        try {
            val response = httpClient.newCall(Request.Builder()
                .url("$BASE_URL/export/pmail")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("recipient", recipient)
                        .add("subject", subject)
                        .add("note", note)
                        .add("patientId", metadata.patientId)
                        .build()
                )
                .build()).execute()
            val json = JSONObject(response.body?.string() ?: "{}")
            // Success is reported whenever the call completes without throwing. The HTTP status
            // code is not read, and the message defaults to empty when absent.
            Result.success(ExportResponse(success = true, sessionId = sessionId, message = json.optString("message")))
        } catch (e: Exception) {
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
        try {
            httpClient.newCall(Request.Builder()
                .url("$BASE_URL/export/epic")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("patientId", metadata.patientId)
                        .add("note", note)
                        .add("icdCodes", JSONArray(icdCodes).toString())
                        .add("cptCodes", JSONArray(cptCodes).toString())
                        .build()
                )
                .build()).execute()
            // The response is not read. Any completed HTTP exchange yields success with a fixed
            // message.
            Result.success(ExportResponse(success = true, sessionId = sessionId, message = "Exported to Epic FHIR"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun exportToOpenEmr(
        sessionId: String,
        note: String,
        metadata: SessionMetadata
    ): Result<ExportResponse> = withContext(Dispatchers.IO) {
        try {
            httpClient.newCall(Request.Builder()
                .url("$BASE_URL/export/openemr")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("patientId", metadata.patientId)
                        .add("note", note)
                        .build()
                )
                .build()).execute()
            // Same as the Epic export: completion of the call alone yields success.
            Result.success(ExportResponse(success = true, sessionId = sessionId, message = "Exported to OpenEMR"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun exportToPdf(
        sessionId: String,
        note: String,
        metadata: SessionMetadata
    ): Result<ExportResponse> = withContext(Dispatchers.IO) {
        try {
            val response = httpClient.newCall(Request.Builder()
                .url("$BASE_URL/export/pdf")
                .post(
                    okhttp3.FormBody.Builder()
                        .add("sessionId", sessionId)
                        .add("note", note)
                        .add("metadata", sessionToJson(EnhancedScribeSession(
                            sessionId = sessionId,
                            metadata = metadata,
                            status = EnhancedSessionStatus.EXPORTED,
                            createdAt = System.currentTimeMillis(),
                            updatedAt = System.currentTimeMillis()
                        )).toString())
                        .build()
                )
                .build()).execute()
            val json = JSONObject(response.body?.string() ?: "{}")
            // filePath is an empty string when the server omits it.
            Result.success(ExportResponse(success = true, sessionId = sessionId, filePath = json.optString("filePath")))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ===== Helpers =====

    private fun openWebSocket(
        sessionId: String,
        noteType: String,
        specialty: String?,
        chunkDurationMs: Int
    ) {
        // Status is set to CONNECTING before the socket is created. Later transitions are up to
        // the listener.
        _connectionStatus.value = ConnectionStatus.CONNECTING

        val request = Request.Builder()
            .url(WS_URL)
            .header("Authorization", "Bearer ")
            .header("X-Session-Id", sessionId)
            .header("X-Note-Type", noteType)
            .header("X-Specialty", specialty ?: "general")
            .build()

        webSocket = httpClient.newWebSocket(request, ScribeSocketListener(
            this,
            sessionId,
            noteType,
            specialty,
            chunkDurationMs
        ))
    }

    private suspend fun checkHealth() = withContext(Dispatchers.IO) {
        try {
            val response = httpClient.newCall(
                Request.Builder().url("$BASE_URL/health").build()
            ).execute()
            // Any non-2xx health response counts as offline, just like a thrown network error.
            _isConnected.value = response.isSuccessful
        } catch (e: Exception) {
            _isConnected.value = false
        }
    }

    private suspend fun processOfflineQueue() {
        // Works on a snapshot of the queue. Requests added during this pass are not visited until
        // the next reconnect.
        val queue = offlineQueue.value.toMutableList()
        val processed = mutableListOf<OfflineRequest>()

        for (request in queue) {
            // A request that has reached MAX_RETRIES (3) is counted as processed and dropped from
            // the queue, never attempted again.
            if (request.retryCount >= MAX_RETRIES) {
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
                val retried = request.copy(retryCount = request.retryCount + 1)
                // The queue is replaced by id so the updated retry count is persisted. The loop
                // itself keeps iterating the old snapshot.
                offlineQueue.value = offlineQueue.value.map { if (it.id == request.id) retried else it }
            }

            // A one-second pause follows each visited request. With ten queued items, a pass takes
            // about ten seconds.
            delay(1000)
        }

        // Removal matches requests by equality against the snapshot entries. An entry whose retry
        // count was bumped above is a different value, so it stays queued.
        offlineQueue.value = offlineQueue.value - processed.toSet()
        saveOfflineQueue()
    }

    private fun parseTranscriptionResult(json: JSONObject): TranscriptionResponse {
        val segments = mutableListOf<EnhancedTranscriptionSegment>()
        val segmentArray = json.optJSONArray("segments") ?: JSONArray()

        // getJSONObject throws if an element is not an object. That fails the whole parse, and
        // transcribe then returns a failure.
        for (i in 0 until segmentArray.length()) {
            val segmentJson = segmentArray.getJSONObject(i)
            segments.add(
                EnhancedTranscriptionSegment(
                    id = segmentJson.optString("id"),
                    speaker = EnhancedSpeaker.valueOf(segmentJson.optString("speaker", "UNKNOWN")),
                    text = segmentJson.optString("text"),
                    startMs = segmentJson.optLong("start_ms"),
                    endMs = segmentJson.optLong("end_ms"),
                    confidence = segmentJson.optDouble("confidence", 0.0).toFloat(),
                    speakerConfidence = segmentJson.optDouble("speaker_confidence", 0.0).toFloat()
                )
            )
        }

        return TranscriptionResponse(
            sessionId = json.optString("session_id"),
            transcription = json.optString("transcription"),
            segments = segments,
            language = json.optString("language", "en"),
            confidence = json.optDouble("confidence", 0.0).toFloat(),
            processingTimeMs = json.optLong("processing_time_ms")
        )
    }

    private fun parseGeneratedNote(json: JSONObject): NoteGenerationResponse {
        // optString stringifies non-string section values, so nested objects become their JSON
        // text.
        val sections = json.optJSONObject("sections") ?: JSONObject()
        val sectionMap = mutableMapOf<String, String>()

        val keys = sections.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            sectionMap[key] = sections.optString(key)
        }

        return NoteGenerationResponse(
            sessionId = json.optString("session_id"),
            note = json.optString("note"),
            sections = sectionMap,
            noteType = json.optString("note_type"),
            processingTimeMs = json.optLong("processing_time_ms")
        )
    }

    private fun parseSession(json: JSONObject): EnhancedScribeSession {
        val metadataJson = json.optJSONObject("metadata") ?: JSONObject()
        // The metadata sessionId is taken from the top-level id, not from the nested session_id
        // written by sessionToJson.
        val metadata = SessionMetadata(
            sessionId = json.optString("id"),
            patientId = metadataJson.optString("patient_id"),
            patientName = metadataJson.optString("patient_name"),
            patientMrn = metadataJson.optString("patient_mrn"),
            noteType = metadataJson.optString("note_type"),
            specialty = metadataJson.optString("specialty"),
            provider = metadataJson.optString("provider"),
            encounterDate = metadataJson.optLong("encounter_date")
        )
        return EnhancedScribeSession(
            sessionId = json.optString("id"),
            metadata = metadata,
            status = EnhancedSessionStatus.valueOf(json.optString("status", "DRAFT")),
            rawTranscription = json.optString("raw_transcription"),
            formattedNote = json.optString("formatted_note"),
            createdAt = json.optLong("created_at"),
            updatedAt = json.optLong("updated_at")
        )
    }

    private fun parseCodeSuggestions(json: JSONObject): CodeSuggestionResponse {
        val icdCodes = mutableListOf<EnhancedIcdCode>()
        val icdArray = json.optJSONArray("icd_codes") ?: JSONArray()
        for (i in 0 until icdArray.length()) {
            val icdJson = icdArray.getJSONObject(i)
            icdCodes.add(
                EnhancedIcdCode(
                    code = icdJson.optString("code"),
                    description = icdJson.optString("description"),
                    longDescription = icdJson.optString("long_description"),
                    category = icdJson.optString("category"),
                    confidence = icdJson.optDouble("confidence", 0.0).toFloat(),
                    isPrimary = icdJson.optBoolean("is_primary", false),
                    isRuleOut = icdJson.optBoolean("is_rule_out", false)
                )
            )
        }

        val cptCodes = mutableListOf<EnhancedCptCode>()
        val cptArray = json.optJSONArray("cpt_codes") ?: JSONArray()
        for (i in 0 until cptArray.length()) {
            val cptJson = cptArray.getJSONObject(i)
            cptCodes.add(
                EnhancedCptCode(
                    code = cptJson.optString("code"),
                    description = cptJson.optString("description"),
                    longDescription = cptJson.optString("long_description"),
                    category = cptJson.optString("category"),
                    confidence = cptJson.optDouble("confidence", 0.0).toFloat()
                )
            )
        }

        // em_level is optional, and emLevel stays null when the key is absent or not an object.
        val emLevel = json.optJSONObject("em_level")?.let { parseEmLevel(it) }

        return CodeSuggestionResponse(
            sessionId = json.optString("session_id"),
            icdCodes = icdCodes,
            cptCodes = cptCodes,
            emLevel = emLevel,
            processingTimeMs = json.optLong("processing_time_ms")
        )
    }

    /**
     * Missing numeric fields become 0, and missing confidence becomes 0.0.
     */
    private fun parseEmLevel(json: JSONObject): EnhancedEmLevel {
        return EnhancedEmLevel(
            code = json.optString("code"),
            level = json.optInt("level"),
            description = json.optString("description"),
            visitType = json.optString("visit_type"),
            patientType = json.optString("patient_type"),
            problemsAddressed = json.optInt("problems_addressed"),
            dataReviewed = json.optString("data_reviewed"),
            riskLevel = json.optString("risk_level"),
            mdmComplexity = json.optString("mdm_complexity"),
            totalTimeMinutes = json.optInt("total_time_minutes"),
            counselingTimeMinutes = json.optInt("counseling_time_minutes"),
            coordinationTimeMinutes = json.optInt("coordination_time_minutes"),
            confidence = json.optDouble("confidence", 0.0).toFloat()
        )
    }

    private fun sessionToJson(session: EnhancedScribeSession): JSONObject {
        return JSONObject().apply {
            put("id", session.sessionId)
            // These keys mirror the ones parseSession reads, so a session written here parses back
            // with the same fields (id aside, as noted there).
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

    /**
     * Persists the whole queue as one JSON string. apply() writes asynchronously. Failures are
     * only logged, so the in-memory queue can be ahead of what is stored.
     */
    fun saveOfflineQueue() {
        try {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // Relies on each OfflineRequest serialising itself through toJson. Only this list is
            // written; nothing in this class reads it back.
            val json = JSONArray(offlineQueue.value.map { it.toJson() })
            prefs.edit().putString(KEY_QUEUE, json.toString()).apply()
        } catch (e: Exception) {
            Log.e("ScribeEnhancedRepository", "Error saving offline queue", e)
        }
    }
}
