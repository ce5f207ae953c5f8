/*
 * Registers the start of a call for a room by posting the visit, room, provider and a start
 * timestamp, and returns the session id the server assigns. The request runs on the IO dispatcher
 * and every outcome is wrapped in a Result. A non-2xx status or a thrown exception is reported as
 * a failure.
 */
package com.torsario.parsai.telemedicine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// ============================================================================
// CALL SESSION MANAGEMENT
// ============================================================================

/**
 * Start a tracked call session with metadata
 */
suspend fun TelehealthRepository.startCall(
    visitId: String,
    providerId: String,
    roomName: String
): Result<String> {
    return withContext(Dispatchers.IO) {
        try {
            val json = org.json.JSONObject().apply {
                put("visit_id", visitId)
                put("room_name", roomName)
                put("provider_id", providerId)
                // Client clock in epoch milliseconds, taken just before the request is built.
                put("started_at", System.currentTimeMillis())
            }

            // The room name goes into the URL path exactly as given.
            val request = Request.Builder()
                .url("https://telehealth.example:8071/jitsi/session/start/${roomName}")
                .post(json.toString().toRequestBody("application/json".toMediaType()))
                .build()

            val response = httpClient.newCall(request).execute()

            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                val responseJson = org.json.JSONObject(responseBody ?: "{}")
                // A reply without a "session_id" key falls back to the visit id. An empty body is
                // parsed as "{}" and takes that fallback too.
                Result.success(responseJson.optString("session_id", visitId))
            } else {
                response.close()
                Result.failure(Exception("Start session failed: ${response.code}"))
            }
        } catch (e: Exception) {
            android.util.Log.e("TelehealthRepository", "Error starting call session", e)
            Result.failure(e)
        }
    }
}
