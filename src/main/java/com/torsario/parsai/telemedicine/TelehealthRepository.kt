/*
 * Talks to a remote telehealth HTTP API through one shared OkHttpClient, turning visit,
 * waiting-room, token and EHR operations into JSON requests and mapping the replies back into app
 * models. Every public call switches to the IO dispatcher, builds a URL under BASE_URL, sends a
 * GET or a JSON POST, and treats any non-2xx status as an IOException. Each one returns its
 * outcome wrapped in a Result instead of throwing. Replies are decoded by parseVisit and
 * parseWaitingRoom, which fill absent fields with defaults so that a partial server object still
 * yields a model. Separately, a loop started at construction probes the health endpoint once a
 * minute and publishes the outcome through backendHealthy.
 */
package com.torsario.parsai.telemedicine

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt hands the same instance to every injection site in its component, so the client, its
 * interceptor and the health loop below exist only once there.
 */
@Singleton
class TelehealthRepository @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * One client is reused by every call so that connections are pooled. A connection attempt
     * gives up after 15 s and a stalled read or write after 30 s; the resulting IOException
     * becomes a failed Result in the callers' runCatching. Every request built here also passes
     * through AuthInterceptor, which receives this repository.
     */
    internal val httpClient = OkHttpClient.Builder()
        .connectTimeout(15_000, TimeUnit.MILLISECONDS)
        .readTimeout(30_000, TimeUnit.MILLISECONDS)
        .writeTimeout(30_000, TimeUnit.MILLISECONDS)
        .addInterceptor(AuthInterceptor(this))
        .build()

    // Live health flag
    internal val _backendHealthy = MutableStateFlow(true)
    /**
     * Read-only view for observers. It starts as true, so the backend counts as healthy until the
     * first probe reports otherwise.
     */
    val backendHealthy: StateFlow<Boolean> = _backendHealthy.asStateFlow()

    // Server of the /jitsi endpoints (JWT, waiting-room admit, session stop, EPIC export)
    internal val jwtServerUrl = "https://api.telehealth.example:8071"
    internal val tag = TAG

    /**
     * The loop is launched on a scope that no caller owns, so it runs apart from any UI lifecycle,
     * and the first probe runs right away during construction.
     */
    init {
        // Re-check the backend once a minute while the scope is active
        CoroutineScope(Dispatchers.IO).launch {
            // isActive lets cancellation of the scope end the loop between probes.
            while (isActive) {
                checkHealth()
                // The wait follows the probe, so the real interval is 60 s plus however long the
                // probe took, which is at most the client timeouts.
                delay(60_000L)
            }
        }
    }

    /**
     * Reduces every outcome to one Boolean. A 2xx reply means healthy; a non-2xx status, a timeout
     * or any other exception means unhealthy.
     */
    private suspend fun checkHealth() = withContext(Dispatchers.IO) {
        val healthy = try {
            val request = Request.Builder()
                .url(BASE_URL.toHttpUrl().newBuilder().addPathSegment("health").build())
                .get()
                .build()
            // use closes the response after the status is read, which returns the connection to
            // the pool.
            httpClient.newCall(request).execute().use { it.isSuccessful }
        } catch (ex: Exception) {
            // The failure is only logged as a warning, and the flag is still set to false below.
            Log.w(TAG, "Health check failed", ex)
            false
        }
        // StateFlow ignores a value equal to the current one, so collectors hear only when health
        // actually flips.
        _backendHealthy.value = healthy
    }

    // ── Visits ────────────────────────────────────────────────────────────────

    suspend fun admitPatient(visitId: String, providerId: String): Result<TelehealthVisit> =
        withContext(Dispatchers.IO) {
            // Anything thrown inside becomes Result.failure instead of reaching the caller. That
            // covers the IOException for a bad status and JSON errors from a malformed body.
            runCatching {
                // addPathSegment percent-encodes visitId, so an id containing a slash stays one
                // segment: "a/b" yields …/visits/a%2Fb/admit.
                val url = BASE_URL.toHttpUrl().newBuilder()
                    .addPathSegment("visits").addPathSegment(visitId).addPathSegment("admit")
                    .build()
                val payload = JSONObject().put("provider_id", providerId)
                val request = Request.Builder()
                    .url(url)
                    .post(payload.toString().toRequestBody("application/json".toMediaType()))
                    .build()
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("admitPatient failed: HTTP ${response.code}")
                    // A missing body turns into an empty string, and JSONObject("") throws, so an
                    // empty 2xx reply still ends as a failed Result.
                    parseVisit(JSONObject(response.body?.string().orEmpty()))
                }
            }
        }

    /**
     * Schedules a visit: the server stores it and answers with the visit as it keeps it.
     */
    suspend fun scheduleVisit(visit: TelehealthVisit): Result<TelehealthVisit> = withContext(Dispatchers.IO) {
        runCatching {
            val url = BASE_URL.toHttpUrl().newBuilder().addPathSegment("visits").build()
            // Only the scheduling fields are sent. Status, actual times, token and scribe fields
            // in the returned visit therefore come from the server or from the parseVisit
            // defaults.
            val payload = JSONObject()
                .put("id", visit.visitId)
                .put("patient_id", visit.patientId)
                .put("patient_name", visit.patientName)
                .put("provider_id", visit.providerId)
                .put("provider_name", visit.providerName)
                .put("visit_type", visit.visitType.name)
                .put("chief_complaint", visit.chiefComplaint)
                .put("scheduled_start_time", visit.scheduledStartTime)
                .put("scheduled_duration", visit.scheduledDuration)
                .put("room_name", visit.roomName)
                .put("room_url", visit.roomUrl)
            val request = Request.Builder()
                .url(url)
                .post(payload.toString().toRequestBody("application/json".toMediaType()))
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("scheduleVisit failed: HTTP ${response.code}")
                // Callers should keep this returned visit rather than their argument, because
                // parseVisit fills any field the server omits with its defaults.
                parseVisit(JSONObject(response.body?.string().orEmpty()))
            }
        }
    }

    /**
     * Starts the call for an existing visit and returns the visit as the server reports it
     * afterwards.
     */
    suspend fun startCallSession(
        visitId: String,
        providerId: String,
        participantName: String
    ): Result<TelehealthVisit> = withContext(Dispatchers.IO) {
        runCatching {
            val url = BASE_URL.toHttpUrl().newBuilder()
                .addPathSegment("visits").addPathSegment(visitId).addPathSegment("start")
                .build()
            val payload = JSONObject()
                .put("provider_id", providerId)
                .put("participant_name", participantName)
            val request = Request.Builder()
                .url(url)
                .post(payload.toString().toRequestBody("application/json".toMediaType()))
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("startCallSession failed: HTTP ${response.code}")
                parseVisit(JSONObject(response.body?.string().orEmpty()))
            }
        }
    }

    /**
     * Ends a visit's call. The reason goes out as the enum constant's name and exportToScribe as a
     * JSON boolean.
     */
    suspend fun endCallSession(
        visitId: String,
        sessionId: String,
        reason: CallEndReason,
        exportToScribe: Boolean
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val url = BASE_URL.toHttpUrl().newBuilder()
                .addPathSegment("visits").addPathSegment(visitId).addPathSegment("end")
                .build()
            val payload = JSONObject()
                .put("session_id", sessionId)
                .put("reason", reason.name)
                .put("export_to_scribe", exportToScribe)
            val request = Request.Builder()
                .url(url)
                .post(payload.toString().toRequestBody("application/json".toMediaType()))
                .build()
            // The reply body is never read, so only the status code decides success.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("endCallSession failed: HTTP ${response.code}")
            }
        }
    }

    /**
     * fromTime and limit are sent as decimal query strings; for example, limit 5 adds limit=5.
     */
    suspend fun getUpcomingVisits(providerId: String, fromTime: Long, limit: Int): Result<List<TelehealthVisit>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val url = BASE_URL.toHttpUrl().newBuilder()
                    .addPathSegment("visits").addPathSegment("upcoming")
                    .addQueryParameter("provider_id", providerId)
                    .addQueryParameter("from", fromTime.toString())
                    .addQueryParameter("limit", limit.toString())
                    .build()
                val request = Request.Builder().url(url).get().build()
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("getUpcomingVisits failed: HTTP ${response.code}")
                    // A reply without a "visits" array yields an empty list rather than a failure.
                    val visits = JSONObject(response.body?.string().orEmpty()).optJSONArray("visits") ?: JSONArray()
                    // If any element is not an object, getJSONObject throws and the whole call
                    // fails. The list keeps the server's order.
                    List(visits.length()) { parseVisit(visits.getJSONObject(it)) }
                }
            }
        }

    /**
     * Returns the reply object as is, so callers read its fields themselves. A non-object body
     * fails the Result.
     */
    suspend fun getPreVisitContext(patientId: String): Result<JSONObject> = withContext(Dispatchers.IO) {
        runCatching {
            val url = BASE_URL.toHttpUrl().newBuilder()
                .addPathSegment("patients").addPathSegment(patientId).addPathSegment("pre-visit-context")
                .build()
            val request = Request.Builder().url(url).get().build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("getPreVisitContext failed: HTTP ${response.code}")
                JSONObject(response.body?.string().orEmpty())
            }
        }
    }

    suspend fun getWaitingRoom(providerId: String): Result<WaitingRoomState> = withContext(Dispatchers.IO) {
        runCatching {
            val url = BASE_URL.toHttpUrl().newBuilder()
                .addPathSegment("waiting-room").addPathSegment(providerId)
                .build()
            val request = Request.Builder().url(url).get().build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("getWaitingRoom failed: HTTP ${response.code}")
                // Malformed entries are dropped inside parseWaitingRoom rather than failing this
                // call.
                parseWaitingRoom(JSONObject(response.body?.string().orEmpty()))
            }
        }
    }

    /**
     * Links a scribe session to the visit. As with endCallSession, only the status matters and the
     * body is ignored.
     */
    suspend fun linkScribeSession(visitId: String, scribeSessionId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val url = BASE_URL.toHttpUrl().newBuilder()
                    .addPathSegment("visits").addPathSegment(visitId).addPathSegment("scribe")
                    .build()
                val payload = JSONObject().put("scribe_session_id", scribeSessionId)
                val request = Request.Builder()
                    .url(url)
                    .post(payload.toString().toRequestBody("application/json".toMediaType()))
                    .build()
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("linkScribeSession failed: HTTP ${response.code}")
                }
            }
        }

    suspend fun generateJwtToken(jwtRequest: JwtRequest): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            val url = BASE_URL.toHttpUrl().newBuilder().addPathSegment("jwt").build()
            // The participant role is always "moderator" for every token requested here, whatever
            // the JwtRequest holds. expirationMinutes is sent as ttl_minutes.
            val payload = JSONObject()
                .put("room_name", jwtRequest.roomName)
                .put("participant_name", jwtRequest.displayName)
                .put("participant_role", "moderator")
                .put("ttl_minutes", jwtRequest.expirationMinutes)
            val request = Request.Builder()
                .url(url)
                .post(payload.toString().toRequestBody("application/json".toMediaType()))
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("generateJwtToken failed: HTTP ${response.code}")
                // getString throws when "token" is absent, so a 2xx reply without a token still
                // gives a failed Result.
                JSONObject(response.body?.string().orEmpty()).getString("token")
            }
        }
    }

    // ── EHR integration ───────────────────────────────────────────────────────

    suspend fun importEpicAppointments(providerId: String): Result<List<TelehealthVisit>> =
        withContext(Dispatchers.IO) {
            // Asks the server to import the provider's appointments from the EHR and decodes them
            // the same way as getUpcomingVisits. A reply without "visits" gives an empty list.
            runCatching {
                val url = BASE_URL.toHttpUrl().newBuilder()
                    .addPathSegment("epic").addPathSegment("import")
                    .build()
                val payload = JSONObject().put("provider_id", providerId)
                val request = Request.Builder()
                    .url(url)
                    .post(payload.toString().toRequestBody("application/json".toMediaType()))
                    .build()
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("importEpicAppointments failed: HTTP ${response.code}")
                    val visits = JSONObject(response.body?.string().orEmpty()).optJSONArray("visits") ?: JSONArray()
                    List(visits.length()) { parseVisit(visits.getJSONObject(it)) }
                }
            }
        }

    suspend fun exportEncounterToEpic(
        visitId: String,
        patientId: String,
        providerId: String,
        noteText: String,
        encounterType: String
    ): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            val url = BASE_URL.toHttpUrl().newBuilder()
                .addPathSegment("epic").addPathSegment("export")
                .build()
            // Sends the note text together with the identifiers of the visit, patient and
            // provider.
            val payload = JSONObject()
                .put("visit_id", visitId)
                .put("patient_id", patientId)
                .put("provider_id", providerId)
                .put("note_text", noteText)
                .put("encounter_type", encounterType)
            val request = Request.Builder()
                .url(url)
                .post(payload.toString().toRequestBody("application/json".toMediaType()))
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("exportEncounterToEpic failed: HTTP ${response.code}")
                // optString yields an empty string when "export_id" is missing. A 2xx reply
                // without an id therefore still succeeds, and the empty id shows that the server
                // sent none.
                JSONObject(response.body?.string().orEmpty()).optString("export_id")
            }
        }
    }

    // ── Parse helpers ─────────────────────────────────────────────────────────

    internal fun parseVisit(o: JSONObject) = TelehealthVisit(
        visitId             = o.optString("id", java.util.UUID.randomUUID().toString()),
        patientId           = o.optString("patient_id", ""),
        patientName         = o.optString("patient_name", "Unknown"),
        patientMrn          = o.optString("patient_mrn"),
        patientDob          = o.optString("patient_dob"),
        patientPhone        = o.optString("patient_phone"),
        patientEmail        = o.optString("patient_email"),
        providerId          = o.optString("provider_id", ""),
        providerName        = o.optString("provider_name", ""),
        providerSpecialty   = o.optString("provider_specialty"),
        visitType           = try { VisitType.valueOf(o.optString("visit_type", "CONSULTATION")) }
                              catch (e: Exception) { VisitType.CONSULTATION },
        status              = try { VisitStatus.valueOf(o.optString("status", "SCHEDULED")) }
                              catch (e: Exception) { VisitStatus.SCHEDULED },
        chiefComplaint      = o.optString("chief_complaint"),
        notes               = o.optString("notes"),
        scheduledStartTime  = o.optLong("scheduled_start_time", System.currentTimeMillis()),
        scheduledDuration   = o.optInt("scheduled_duration", 15),
        actualStartTime     = o.optLong("actual_start_time").takeIf { it > 0L },
        actualEndTime       = o.optLong("actual_end_time").takeIf { it > 0L },
        roomName            = o.optString("room_name", generateRoomName()),
        roomUrl             = o.optString("room_url"),
        jwtToken            = o.optString("jwt_token"),
        jwtExpiry           = o.optLong("jwt_expiry").takeIf { it > 0L },
        scribeSessionId     = o.optString("scribe_session_id"),
        scribeEnabled       = o.optBoolean("scribe_enabled", false),
        createdAt           = o.optLong("created_at", System.currentTimeMillis()),
        updatedAt           = o.optLong("updated_at", System.currentTimeMillis())
    )

    /**
     * Builds the queue state from a reply. A bad entry costs only itself, never the whole state.
     */
    internal fun parseWaitingRoom(o: JSONObject): WaitingRoomState {
        // A reply without "entries" gives an empty queue.
        val entriesArray = o.optJSONArray("entries") ?: JSONArray()
        val entries = ArrayList<WaitingRoomEntry>()
        for (i in 0 until entriesArray.length()) {
            // Each entry is guarded on its own, so one bad element, such as a string where an
            // object belongs, is logged and dropped while the rest survive. With three entries and
            // the middle one bad, the state holds two.
            try {
                val e = entriesArray.getJSONObject(i)
                // The arguments are positional, so their order must match WaitingRoomEntry's
                // constructor. The position defaults to the array index, so the third element
                // without "position" gets 2. A missing joined_at takes the parse time.
                entries.add(WaitingRoomEntry(
                    e.optString("visit_id"),
                    e.optString("patient_id"),
                    e.optString("patient_name", "Unknown"),
                    e.optLong("joined_at", System.currentTimeMillis()),
                    e.optInt("position", i),
                    e.optInt("estimated_wait_minutes", 0),
                    e.optBoolean("is_ready", false),
                    e.optString("notes")
                ))
            } catch (ex: Exception) {
                Log.e(TAG, "Error parsing waiting room entry", ex)
            }
        }
        // last_updated falls back to the current time, so a reply without it looks freshly
        // updated.
        return WaitingRoomState(
            o.optString("provider_id", ""),
            o.optString("provider_name", ""),
            entries,
            o.optString("current_visit_id"),
            o.optLong("last_updated", System.currentTimeMillis())
        )
    }

    /**
     * Takes the first eight characters of a random UUID, which are hex digits, giving names like
     * "pars-3f9a0c1e". parseVisit passes this call as the fallback for room_name, and Kotlin
     * evaluates it before the lookup, so each parsed visit generates a fresh name even when the
     * server sent one.
     */
    fun generateRoomName(): String = "pars-${UUID.randomUUID().toString().take(8)}"

    companion object {
        /**
         * The shared log tag for this class, also exposed through the tag property.
         */
        internal const val TAG = "TelehealthRepository"
        /**
         * Every visit, waiting-room, token and EHR request, and the health probe, appends its path
         * segments after this base.
         */
        private const val BASE_URL = "https://telehealth-api.example/v1"
    }
}
