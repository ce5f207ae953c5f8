/*
 * Tells the server that a note-taking session belongs to a visit by posting both ids to that
 * visit's scribe endpoint on the IO dispatcher. Only the status matters: a 2xx reply gives success
 * with no data, and any other status gives a failure naming the code. An exception is logged and
 * returned as a failure.
 */
package com.torsario.parsai.telemedicine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// ============================================================================
// NOTES & COLLABORATION (SCRIBE Integration)
// ============================================================================

/**
 * Link a SCRIBE note session to a Jitsi call
 */
suspend fun TelehealthRepository.startScribe(
    visitId: String,
    scribeSessionId: String
): Result<Unit> {
    return withContext(Dispatchers.IO) {
        try {
            val json = org.json.JSONObject().apply {
                put("visit_id", visitId)
                // The visit id travels both in the URL path and in this body.
                put("scribe_session_id", scribeSessionId)
            }

            val request = Request.Builder()
                .url("https://telehealth.example:8071/jitsi/visits/$visitId/scribe")
                .post(json.toString().toRequestBody("application/json".toMediaType()))
                .build()

            val response = httpClient.newCall(request).execute()

            // The body is never read here, so the response is closed explicitly in both branches.
            if (response.isSuccessful) {
                response.close()
                Result.success(Unit)
            } else {
                response.close()
                Result.failure(Exception("Link SCRIBE failed: ${response.code}"))
            }
        } catch (e: Exception) {
            android.util.Log.e("TelehealthRepository", "Error linking SCRIBE session", e)
            Result.failure(e)
        }
    }
}
