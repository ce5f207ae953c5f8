/*
 * Loads one visit by ID on the IO dispatcher and parses it with parseVisit. Either the visit or
 * the error is returned in a Result.
 */
package com.torsario.parsai.telemedicine

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/**
 * Fetch a specific visit by ID.
 */
internal suspend fun TelehealthRepository.getVisit(visitId: String): Result<TelehealthVisit> = withContext(Dispatchers.IO) {
    try {
        val request = Request.Builder()
            .url("https://api.telehealth.example:8071/jitsi/visits/$visitId")
            .get()
            .build()

        val response = httpClient.newCall(request).execute()

        if (response.isSuccessful) {
            val body = response.body?.string() ?: "{}"
            val json = JSONObject(body)
            // An empty body becomes "{}" and is still passed to parseVisit. Any exception that
            // parseVisit throws is caught below and returned as a failure.
            Result.success(parseVisit(json))
        } else {
            response.close()
            Result.failure(Exception("Visit not found: ${response.code}"))
        }
    } catch (e: Exception) {
        Log.e("TelehealthRepository", "Error fetching visit $visitId", e)
        Result.failure(e)
    }
}
