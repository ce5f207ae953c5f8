/*
 * Fetches a provider's visits and turns each entry of the response's "visits" array into a
 * TelehealthVisit through parseVisit. The call blocks on the IO dispatcher. Every outcome, whether
 * an HTTP error, bad JSON or an I/O failure, comes back as a Result rather than being thrown.
 */
package com.torsario.parsai.telemedicine

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.Request

// ==================== Telemedicine API Methods ====================

/**
 * Fetch upcoming telemedicine visits for a provider.
 */
internal suspend fun TelehealthRepository.getUpcomingVisits(
    providerId: String,
    fromTime: Long,
    limit: Int
): Result<List<TelehealthVisit>> = withContext(Dispatchers.IO) {
    try {
        // The status filter is always SCHEDULED and WAITING, while fromTime and limit pass through
        // unchanged.
        val url = "https://api.telehealth.example:8071/jitsi/visits?provider_id=$providerId&from=$fromTime&limit=$limit&status=SCHEDULED,WAITING"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        val response = httpClient.newCall(request).execute()

        if (response.isSuccessful) {
            val body = response.body?.string() ?: "{}"
            val json = JSONObject(body)
            // A body without a "visits" array gives an empty list, which is still reported as
            // success.
            val visitsArray = json.optJSONArray("visits") ?: JSONArray()
            val visits = mutableListOf<TelehealthVisit>()
            for (i in 0 until visitsArray.length()) {
                // A malformed entry is logged and skipped
                try {
                    visits.add(parseVisit(visitsArray.getJSONObject(i)))
                } catch (e: Exception) {
                    Log.e("TelehealthRepository", "Error parsing visit at index $i", e)
                }
            }
            // For example, three entries with the second one malformed give a successful list of
            // two.
            Result.success(visits)
        } else {
            // The error body is read before the response is closed, so the failure message carries
            // the server's reply along with the status code.
            val error = response.body?.string() ?: "Unknown error"
            response.close()
            Result.failure(Exception("Failed to fetch visits: ${response.code} - $error"))
        }
    } catch (e: Exception) {
        Log.e("TelehealthRepository", "Error fetching upcoming visits", e)
        Result.failure(e)
    }
}
