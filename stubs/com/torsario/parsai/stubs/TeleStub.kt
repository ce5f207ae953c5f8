/*
 * Stand-in for the telehealth back end: not the real service. It answers the visit API at
 * telehealth-api.example (/v1), the Jitsi API at api.telehealth.example:8071 and
 * telehealth.example:8071 (/jitsi, also the JWT server) and the meeting pages at
 * meet.clinic.example. Each provider's visits are made up from the provider id on first request
 * and kept in memory, so admitting a patient takes them out of the waiting room and a scheduled visit
 * (POST /v1/visits, which needs a patient name) joins the provider's list; tokens, session
 * and export ids are computed from what each request sends. No real meeting runs.
 */
package com.torsario.parsai.stubs

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Routes the visit API host to TeleBackend.visitApi and both Jitsi hosts to TeleBackend.jitsiApi,
 * and answers the meeting host with a page that only echoes the room path. Both APIs share one
 * in-memory map from provider id to that provider's visits, which visitsOf fills on the first call
 * naming the provider. A status change made through either API (admit, start, end, session stop)
 * therefore shows up in the other's visit lists and waiting room. find also accepts an id of the
 * form visit-<provider>-1 to 3 before that provider's list exists, and creates the list on the
 * spot. Request bodies are parsed as JSON, with a blank body read as empty; a body that is not
 * JSON throws, and StubServers turns that into a 500 reply.
 */
fun installTeleStub() {
    StubServers.route("telehealth-api.example") { request -> TeleBackend.visitApi(request) }
    StubServers.route("api.telehealth.example") { request -> TeleBackend.jitsiApi(request) }
    StubServers.route("telehealth.example") { request -> TeleBackend.jitsiApi(request) }
    StubServers.route("meet.clinic.example") { request ->
        val room = request.requestUrl?.encodedPath?.trim('/').orEmpty()
        MockResponse().setHeader("Content-Type", "text/html")
            .setBody("<html><head><title>$room</title></head><body><h1>Meeting $room</h1></body></html>")
    }
}

private object TeleBackend {
    private const val MINUTE = 60_000L
    // provider id -> visit id -> visit
    private val visits = ConcurrentHashMap<String, MutableMap<String, JSONObject>>()

    fun visitApi(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return json("{}", 400)
        val path = url.pathSegments.drop(1) // after "v1"
        val body = body(request)
        return when {
            path == listOf("health") -> json("""{"status":"ok"}""")
            path == listOf("visits") && request.method == "POST" -> {
                val patient = body.optString("patient_name")
                if (patient.isBlank()) return json("""{"error":"patient_name required"}""", 400)
                val provider = body.optString("provider_id")
                val id = body.optString("id").ifEmpty { "visit-$provider-" + System.nanoTime() }
                val room = body.optString("room_name").ifEmpty { "room-$id" }
                val visit = visit(id, provider, patient, body.optLong("scheduled_start_time", System.currentTimeMillis()), "SCHEDULED", body.optString("visit_type", "CONSULTATION"))
                    .put("scheduled_duration", body.optInt("scheduled_duration", 30)).put("room_name", room)
                    .put("room_url", "https://meet.clinic.example/$room").put("chief_complaint", body.optString("chief_complaint"))
                visitsOf(provider, System.currentTimeMillis())[id] = visit
                json(visit.toString(), 201)
            }
            path == listOf("visits", "upcoming") -> {
                val provider = url.queryParameter("provider_id").orEmpty()
                if (provider.isEmpty()) return json("""{"error":"provider_id required"}""", 400)
                val from = url.queryParameter("from")?.toLongOrNull() ?: System.currentTimeMillis()
                val limit = url.queryParameter("limit")?.toIntOrNull() ?: 20
                val list = visitsOf(provider, from).values.filter { it.getLong("scheduled_start_time") >= from - 30 * MINUTE }
                json(JSONObject().put("visits", JSONArray(list.take(limit))).toString())
            }
            path.size == 3 && path[0] == "visits" && path[2] in setOf("admit", "start") -> {
                val visit = find(path[1]) ?: return json("""{"error":"visit not found"}""", 404)
                visit.put("status", "IN_PROGRESS").put("actual_start_time", System.currentTimeMillis())
                json(visit.toString())
            }
            path.size == 3 && path[0] == "visits" && path[2] == "end" -> {
                val visit = find(path[1]) ?: return json("""{"error":"visit not found"}""", 404)
                visit.put("status", "COMPLETED").put("actual_end_time", System.currentTimeMillis())
                json(JSONObject().put("visit_id", path[1]).put("ended", true).toString())
            }
            path.size == 3 && path[0] == "visits" && path[2] == "scribe" ->
                json(JSONObject().put("visit_id", path[1]).put("scribe_session_id", body.optString("scribe_session_id")).toString())
            path.size == 3 && path[0] == "patients" && path[2] == "pre-visit-context" -> json(preVisit(path[1]).toString())
            path.size == 2 && path[0] == "waiting-room" -> json(waitingRoom(path[1]).toString())
            path == listOf("jwt") -> json(JSONObject().put("token", token(body.optString("room_name"), body.optString("participant_name"), body.optInt("ttl_minutes", 60))).toString())
            path == listOf("epic", "import") -> json(JSONObject().put("visits", JSONArray(epicImport(body.optString("provider_id")))).toString())
            path == listOf("epic", "export") -> json(JSONObject().put("export_id", "exp-" + body.optString("visit_id")).toString())
            else -> json("""{"error":"no route"}""", 404)
        }
    }

    fun jitsiApi(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return json("{}", 400)
        val path = url.pathSegments.let { if (it.firstOrNull() == "jitsi") it.drop(1) else it }
        val body = body(request)
        return when {
            path == listOf("health") -> json("""{"status":"ok"}""")
            path == listOf("visits") -> {
                val provider = url.queryParameter("provider_id").orEmpty()
                val from = url.queryParameter("from")?.toLongOrNull() ?: System.currentTimeMillis()
                val statuses = url.queryParameter("status")?.split(',').orEmpty()
                val list = visitsOf(provider, from).values.filter { statuses.isEmpty() || it.getString("status") in statuses }
                json(JSONObject().put("visits", JSONArray(list)).toString())
            }
            path.size == 2 && path[0] == "visits" -> find(path[1])?.let { json(it.toString()) } ?: json("""{"error":"visit not found"}""", 404)
            path.size == 3 && path[0] == "visits" && path[2] == "scribe" ->
                json(JSONObject().put("visit_id", path[1]).put("scribe_session_id", body.optString("scribe_session_id")).toString())
            path.size == 2 && path[0] == "pre-visit" -> json(preVisit(path[1]).toString())
            path == listOf("waiting-room", "admit") -> {
                val visit = find(body.optString("visit_id")) ?: return json("""{"error":"visit not found"}""", 404)
                visit.put("status", "IN_PROGRESS")
                json(JSONObject().put("admitted", body.optString("patient_id")).toString())
            }
            path.size == 2 && path[0] == "waiting-room" -> json(waitingRoom(path[1]).toString())
            path == listOf("jwt") -> {
                val room = body.optString("room_name")
                if (room.isEmpty()) return json("""{"success":false,"error":"room_name required"}""")
                val minutes = body.optInt("expiration_minutes", 60)
                json(
                    JSONObject().put("success", true).put("token", token(room, body.optString("user_id"), minutes))
                        .put("expires_at", System.currentTimeMillis() + minutes * MINUTE).toString()
                )
            }
            path.size == 3 && path[0] == "session" && path[1] == "start" ->
                json(JSONObject().put("session_id", "sess-" + path[2] + "-" + body.optLong("started_at")).toString())
            path.size == 3 && path[0] == "session" && path[1] == "stop" -> {
                find(body.optString("visit_id"))?.put("status", "COMPLETED")
                json(JSONObject().put("room_name", path[2]).put("stopped", true).toString())
            }
            path == listOf("epic", "import", "appointments") ->
                json(JSONObject().put("appointments", JSONArray(epicImport(body.optString("provider_id")))).toString())
            path == listOf("epic", "export", "encounter") ->
                json(JSONObject().put("encounter_id", "enc-" + body.optString("visit_id")).toString())
            else -> json("""{"error":"no route"}""", 404)
        }
    }

    private fun body(request: RecordedRequest): JSONObject =
        request.body.readUtf8().let { if (it.isBlank()) JSONObject() else JSONObject(it) }

    /** A visit of a provider whose list was not asked for yet (a deep link) is made up first. */
    private fun find(visitId: String): JSONObject? = visits.values.firstNotNullOfOrNull { it[visitId] }
        ?: Regex("visit-(.+)-[1-3]").matchEntire(visitId)?.let { visitsOf(it.groupValues[1], System.currentTimeMillis())[visitId] }

    /** Three visits 30 minutes apart from the first request's time; the first patient is waiting. */
    private fun visitsOf(provider: String, from: Long): MutableMap<String, JSONObject> =
        visits.getOrPut(provider) {
            (1..3).associateTo(LinkedHashMap()) { n ->
                val id = "visit-$provider-$n"
                id to visit(id, provider, "Patient $n of $provider", from + n * 30 * MINUTE, if (n == 1) "WAITING" else "SCHEDULED", "CONSULTATION")
            }
        }

    private fun visit(id: String, provider: String, patient: String, start: Long, status: String, type: String) =
        JSONObject().put("id", id).put("patient_id", "pat-$id").put("patient_name", patient)
            .put("provider_id", provider).put("provider_name", "Provider $provider").put("visit_type", type)
            .put("status", status).put("scheduled_start_time", start).put("scheduled_duration", 30)
            .put("room_name", "room-$id").put("room_url", "https://meet.clinic.example/room-$id")
            .put("chief_complaint", "Follow-up for $patient")

    private fun waitingRoom(provider: String): JSONObject {
        val waiting = visitsOf(provider, System.currentTimeMillis()).values.filter { it.getString("status") == "WAITING" }
        val entries = waiting.mapIndexed { i, v ->
            JSONObject().put("visit_id", v.getString("id")).put("patient_id", v.getString("patient_id"))
                .put("patient_name", v.getString("patient_name")).put("joined_at", v.getLong("scheduled_start_time") - 5 * MINUTE)
                .put("position", i).put("estimated_wait_minutes", 5 * (i + 1)).put("is_ready", true)
        }
        return JSONObject().put("provider_id", provider).put("provider_name", "Provider $provider")
            .put("entries", JSONArray(entries)).put("last_updated", System.currentTimeMillis())
    }

    private fun preVisit(id: String): JSONObject {
        val visit = find(id)
        return JSONObject().put("visit_id", id).put("patient_name", visit?.optString("patient_name") ?: id)
            .put("chief_complaint", visit?.optString("chief_complaint") ?: "")
            .put("status", visit?.optString("status") ?: "UNKNOWN")
    }

    /** Two follow-up appointments imported for the provider, added to its visits. */
    private fun epicImport(provider: String): List<JSONObject> {
        val now = System.currentTimeMillis()
        val imported = (1..2).map { n ->
            visit("epic-$provider-$n", provider, "EPIC patient $n of $provider", now + n * 60 * MINUTE, "SCHEDULED", "FOLLOW_UP")
        }
        val mine = visitsOf(provider, now)
        imported.forEach { mine[it.getString("id")] = it }
        return imported
    }

    /** An unsigned JWT (alg none) naming the room, the user and the expiry. */
    private fun token(room: String, user: String, minutes: Int): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val exp = System.currentTimeMillis() / 1000 + minutes * 60L
        val payload = enc.encodeToString(JSONObject().put("room", room).put("sub", user).put("exp", exp).toString().toByteArray())
        return "$header.$payload."
    }
}
