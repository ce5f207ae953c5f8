/*
 * Issues a GET with the session id in the URL path and parses the JSON reply into a session.
 * Because of use, the response is closed on every branch, and exceptions are logged and returned
 * as failures.
 */
package com.torsario.parsai.scribe

import okhttp3.Request
import org.json.JSONObject

internal suspend fun ScribeEnhancedRepository.getSessionRequest(sessionId: String): Result<EnhancedScribeSession> {
    return try {
        val request = Request.Builder()
            .url("https://notes-api.example/api/session/$sessionId")
            .get()
            .build()

        httpClient.newCall(request).execute().use { response ->

        if (response.isSuccessful) {
            val responseBody = response.body?.string() ?: "{}"
            val json = JSONObject(responseBody)

            Result.success(parseSession(json))
        } else {
            Result.failure(Exception("Get session failed: ${response.code}"))
        }
        }
    } catch (e: Exception) {
        android.util.Log.e("ScribeEnhancedRepository", "Get session error", e)
        Result.failure(e)
    }
}
