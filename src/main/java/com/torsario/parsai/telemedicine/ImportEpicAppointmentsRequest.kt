/*
 * Posts a provider id to the EHR import endpoint and turns the returned appointments array into
 * telehealth visits. The blocking OkHttp call runs on the IO dispatcher, and every outcome is
 * wrapped in a Result. A non-2xx status becomes a failure carrying the code, and any thrown
 * exception is logged and returned as a failure. A successful reply yields whatever visits could
 * be parsed.
 */
package com.torsario.parsai.telemedicine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// ============================================================================
// EPIC EHR INTEGRATION
// ============================================================================

/**
 * Import appointments from EPIC EHR integration
 */
suspend fun TelehealthRepository.importFromEpic(
    providerId: String
): Result<List<TelehealthVisit>> {
    return withContext(Dispatchers.IO) {
        try {
            val json = org.json.JSONObject().apply {
                put("provider_id", providerId)
                put("type", "telehealth")
            }

            val request = Request.Builder()
                .url("https://telehealth.example:8071/jitsi/epic/import/appointments")
                .post(json.toString().toRequestBody("application/json".toMediaType()))
                .build()

            val response = httpClient.newCall(request).execute()

            if (response.isSuccessful) {
                val responseBody = response.body?.string() ?: "{}"
                val responseJson = org.json.JSONObject(responseBody)
                // A missing or non-array "appointments" key gives an empty array, so a 2xx reply
                // without that key succeeds with an empty list.
                val visitsArray = responseJson.optJSONArray("appointments") ?: org.json.JSONArray()

                val visits = mutableListOf<TelehealthVisit>()
                for (i in 0 until visitsArray.length()) {
                    // Each entry is parsed on its own, and one that parseVisit rejects is logged
                    // and skipped. With three entries and one bad, the result holds two visits.
                    try {
                        val visit = parseVisit(visitsArray.getJSONObject(i))
                        visits.add(visit)
                    } catch (e: Exception) {
                        android.util.Log.e("TelehealthRepository", "Error parsing imported appointment", e)
                    }
                }

                Result.success(visits)
            } else {
                response.close()
                Result.failure(Exception("EPIC import failed: ${response.code}"))
            }
        } catch (e: Exception) {
            android.util.Log.e("TelehealthRepository", "Error importing EPIC appointments", e)
            Result.failure(e)
        }
    }
}
