/*
 * Fetches the pre-visit context for one visit using a blocking HTTP call on the IO dispatcher. It
 * returns the raw JSON inside a Result, so callers never have to catch an exception.
 */
package com.torsario.parsai.telemedicine

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/**
 * Fetch pre-visit context for a visit.
 */
internal suspend fun TelehealthRepository.getPreVisitContext(visitId: String): Result<JSONObject> = withContext(Dispatchers.IO) {
    try {
        val request = Request.Builder()
            .url("https://api.telehealth.example:8071/jitsi/pre-visit/$visitId")
            .get()
            .build()

        val response = httpClient.newCall(request).execute()

        if (response.isSuccessful) {
            // A missing body becomes "{}", which gives an empty object. Reading the body with
            // string() also closes it, so only the failure branch closes the response itself.
            val json = JSONObject(response.body?.string() ?: "{}")
            Result.success(json)
        } else {
            response.close()
            Result.failure(Exception("Pre-visit context fetch failed: ${response.code}"))
        }
    } catch (e: Exception) {
        // Network errors and malformed JSON both end up here and are returned as a failure.
        Log.e("TelehealthRepository", "Error fetching pre-visit context for $visitId", e)
        Result.failure(e)
    }
}
