/*
 * Probes the server's health endpoint and writes the outcome into the shared backend-health state,
 * so observers see false both on a non-2xx reply and when the request throws.
 */
package com.torsario.parsai.telemedicine

import android.util.Log
import okhttp3.Request

/**
 * Check if telehealth service is available
 * GET /health
 */
suspend fun TelehealthRepository.checkHealth(): Boolean = try {
    val request = Request.Builder()
        .url("$jwtServerUrl/health")
        .get()
        .build()

    httpClient.newCall(request).execute().use { response ->
        val isHealthy = response.isSuccessful
        _backendHealthy.value = isHealthy
        isHealthy
    }
} catch (e: Exception) {
    Log.e(tag, "Health check failed", e)
    _backendHealthy.value = false
    false
}
