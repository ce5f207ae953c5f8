/*
 * Tells the server to stop the session for a room by sending the visit ID, the end reason and a
 * client timestamp. The call succeeds only on a 2xx reply, and any exception is logged and
 * returned as a failure.
 */
package com.torsario.parsai.telemedicine

import android.util.Log
import kotlin.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * End a telehealth session
 * POST /jitsi/session/stop/{room_id}
 */
suspend fun TelehealthRepository.endCall(
    roomName: String,
    visitId: String,
    reason: CallEndReason,
    exportToEpic: Boolean = false
): Result<Unit> = try {
    val json = JSONObject().apply {
        put("visit_id", visitId)
        put("room_name", roomName)
        // The reason is sent as the enum constant's name.
        put("reason", reason.name)
        // The timestamp is the device clock in epoch milliseconds, not server time.
        put("ended_at", System.currentTimeMillis())
        put("export_to_epic", exportToEpic)
    }

    // The room name goes into the path as given, and the export flag travels in the body and also,
    // when true, as a query parameter.
    val request = Request.Builder()
        .url("$jwtServerUrl/jitsi/session/stop/$roomName${if (exportToEpic)
            "?export_to_epic=true" else ""}")
        .post(json.toString().toRequestBody("application/json".toMediaType()))
        .build()

    httpClient.newCall(request).execute().use { response ->
        if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            Result.failure(Exception("End session failed: ${response.code}"))
        }
    }
} catch (e: Exception) {
    Log.e(tag, "Error ending call session", e)
    Result.failure(e)
}
