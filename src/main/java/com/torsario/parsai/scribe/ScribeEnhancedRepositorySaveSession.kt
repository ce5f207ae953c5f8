/*
 * Serializes a session with sessionToJson, posts it to the notes service on the IO dispatcher and
 * returns the id from the reply, with HTTP errors and thrown exceptions both mapped to
 * Result.failure.
 */
package com.torsario.parsai.scribe

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun ScribeEnhancedRepository.saveSession(session: EnhancedScribeSession): Result<String> {
    return withContext(Dispatchers.IO) {
        try {
            val json = sessionToJson(session)
            
            val request = Request.Builder()
                .url("https://notes-api.example/api/session")
                .post(json.toString().toRequestBody("application/json".toMediaType()))
                .build()
            
            // use closes the response whichever branch runs.
            httpClient.newCall(request).execute().use { response ->
            
            if (response.isSuccessful) {
                val responseJson = JSONObject(response.body?.string() ?: "{}")
                // If the reply has no session_id, including an empty body read as "{}", the
                // session's own id is returned.
                val sessionId = responseJson.optString("session_id", session.sessionId)
                Result.success(sessionId)
            } else {
                Result.failure(Exception("Save session failed: ${response.code}"))
            }
            }
        } catch (e: Exception) {
            Log.e("ScribeEnhancedRepository", "Save session error", e)
            Result.failure(e)
        }
    }
}
