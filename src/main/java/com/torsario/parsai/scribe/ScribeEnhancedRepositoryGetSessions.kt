/*
 * Fetches one page of sessions, chosen by limit and offset, on the IO dispatcher and maps each
 * entry of the reply's sessions array through parseSession, returning every outcome as a Result.
 */
package com.torsario.parsai.scribe

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

suspend fun ScribeEnhancedRepository.getSessions(limit: Int, offset: Int): Result<List<EnhancedScribeSession>> {
    return withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url("https://notes-api.example/api/sessions?limit=$limit&offset=$offset")
                .get()
                .build()
            
            val response = httpClient.newCall(request).execute()
            
            if (response.isSuccessful) {
                val json = JSONObject(response.body?.string() ?: "{}")
                // A missing or non-array sessions key, or an empty body read as "{}", gives an
                // empty list that is still returned as success.
                val sessionsArray = json.optJSONArray("sessions") ?: org.json.JSONArray()
                val sessions = mutableListOf<EnhancedScribeSession>()
                
                for (i in 0 until sessionsArray.length()) {
                    // A non-object entry or a parseSession error throws here, so the catch fails
                    // the whole page instead of returning a partial list.
                    val sessionJson = sessionsArray.getJSONObject(i)
                    sessions.add(parseSession(sessionJson))
                }
                
                Result.success(sessions)
            } else {
                response.close()
                Result.failure(Exception("Get sessions failed: ${response.code}"))
            }
        } catch (e: Exception) {
            Log.e("ScribeEnhancedRepository", "Get sessions error", e)
            Result.failure(e)
        }
    }
}
