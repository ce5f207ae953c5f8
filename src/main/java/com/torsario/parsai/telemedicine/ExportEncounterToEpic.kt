/*
 * Posts a finished visit to the server's encounter export endpoint and returns the encounter ID
 * from the reply. Every request carries the same fixed class and coding values, and notes and the
 * scribe session ID are added only when they are non-null. Non-2xx replies and thrown errors,
 * including bodies that fail to parse, become failures.
 */
package com.torsario.parsai.telemedicine

import android.util.Log
import kotlin.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Export completed encounter to EPIC
 * POST /jitsi/epic/export/encounter
 */
suspend fun TelehealthRepository.exportEncounter(
    visitId: String,
    patientId: String,
    providerId: String,
    notes: String? = null,
    scribeSessionId: String? = null
): Result<String> = try {
    val json = JSONObject().apply {
        put("visit_id", visitId)
        put("patient_id", patientId)
        put("provider_id", providerId)
        put("encounter_class", "VR")
        put("snomed_code", "448337001")
        put("loinc_code", "87520-3")

        notes?.let { put("notes", it) }
        scribeSessionId?.let { put("scribe_session_id", it) }
    }

    val request = Request.Builder()
        .url("$jwtServerUrl/jitsi/epic/export/encounter")
        .post(json.toString().toRequestBody("application/json".toMediaType()))
        .build()

    httpClient.newCall(request).execute().use { response ->
        if (response.isSuccessful) {
            // A missing body is parsed as an empty object, so a 2xx reply without encounter_id
            // still succeeds, with an empty-string ID.
            val body = response.body?.string() ?: "{}"
            val result = JSONObject(body)
            val encounterId = result.optString("encounter_id", "")
            Result.success(encounterId)
        } else {
            Result.failure(Exception("EPIC export failed: ${response.code}"))
        }
    }
} catch (e: Exception) {
    Log.e(tag, "Error exporting encounter to EPIC", e)
    Result.failure(e)
}
