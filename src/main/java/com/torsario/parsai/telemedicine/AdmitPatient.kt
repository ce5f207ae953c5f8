/*
 * Asks the server to admit a patient from the waiting room by posting the visit ID, the patient ID
 * and a fixed admit action, then maps the HTTP outcome to a Result. Any thrown error is logged
 * under the repository tag and returned as a failure.
 */
package com.torsario.parsai.telemedicine

import android.util.Log
import kotlin.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Admit patient from waiting room
 * POST /jitsi/waiting-room/admit
 */
suspend fun TelehealthRepository.admitPatient(
    visitId: String,
    patientId: String
): Result<Unit> = try {
    val json = JSONObject().apply {
        put("visit_id", visitId)
        put("patient_id", patientId)
        put("action", "admit")
    }

    val request = Request.Builder()
        .url("$jwtServerUrl/jitsi/waiting-room/admit")
        .post(json.toString().toRequestBody("application/json".toMediaType()))
        .build()

    httpClient.newCall(request).execute().use { response ->
        if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            // A non-2xx status becomes a failure that carries only the status code, and the
            // response body is not read.
            Result.failure(Exception("Admit patient failed: ${response.code}"))
        }
    }
} catch (e: Exception) {
    Log.e(tag, "Error admitting patient", e)
    Result.failure(e)
}
