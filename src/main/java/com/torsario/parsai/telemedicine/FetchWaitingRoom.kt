/*
 * Loads a provider's waiting room state on the IO dispatcher and converts the JSON with
 * parseWaitingRoom. It returns a Result instead of throwing.
 */
package com.torsario.parsai.telemedicine

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/**
 * Fetch waiting room state for a provider.
 */
internal suspend fun TelehealthRepository.getWaitingRoom(providerId: String): Result<WaitingRoomState> = withContext(Dispatchers.IO) {
    try {
        val request = Request.Builder()
            .url("https://api.telehealth.example:8071/jitsi/waiting-room/$providerId")
            .get()
            .build()

        // execute() blocks until the server answers, which is why the whole body runs inside
        // withContext(Dispatchers.IO).
        val response = httpClient.newCall(request).execute()

        if (response.isSuccessful) {
            val body = response.body?.string() ?: "{}"
            val json = JSONObject(body)
            Result.success(parseWaitingRoom(json))
        } else {
            response.close()
            // Only the status code is reported here. The error body is not read, and closing the
            // response frees its resources.
            Result.failure(Exception("Waiting room fetch failed: ${response.code}"))
        }
    } catch (e: Exception) {
        Log.e("TelehealthRepository", "Error fetching waiting room", e)
        Result.failure(e)
    }
}
