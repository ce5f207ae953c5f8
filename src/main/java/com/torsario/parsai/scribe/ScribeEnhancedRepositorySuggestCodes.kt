/*
 * Sends a transcription with its session id, note type and specialty to the code-suggestion
 * endpoint on the IO dispatcher and parses the JSON reply through parseCodeSuggestions into a
 * Result.
 */
package com.torsario.parsai.scribe

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun ScribeEnhancedRepository.suggestCodes(
    sessionId: String,
    transcription: String,
    noteType: String,
    specialty: String?
): Result<CodeSuggestionResponse> {
    return withContext(Dispatchers.IO) {
        try {
            val json = JSONObject().apply {
                put("session_id", sessionId)
                put("transcription", transcription)
                put("note_type", noteType)
                // A null specialty is sent as "general", so the request always carries a specialty
                // value.
                put("specialty", specialty ?: "general")
            }
            
            val request = Request.Builder()
                .url("https://notes-api.example/api/suggest-codes")
                .post(json.toString().toRequestBody("application/json".toMediaType()))
                .build()
            
            httpClient.newCall(request).execute().use { response ->
            
            if (response.isSuccessful) {
                // An empty body becomes an empty object, so parseCodeSuggestions determines what a
                // reply without fields produces.
                val responseJson = JSONObject(response.body?.string() ?: "{}")
                Result.success(parseCodeSuggestions(responseJson))
            } else {
                Result.failure(Exception("Code suggestion failed: ${response.code}"))
            }
            }
        } catch (e: Exception) {
            Log.e("ScribeEnhancedRepository", "Code suggestion error", e)
            Result.failure(e)
        }
    }
}
