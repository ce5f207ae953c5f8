package com.torsario.parsai.scribe

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Calls the scribe backend over HTTP. Every public method switches to Dispatchers.IO for its
 * blocking call, and it reports failure through its return value instead of throwing.
 */
class ScribeEnhancedRepository {

    // ── Offline request types ────────────────────────────────────────────

    enum class OfflineRequestType { TRANSCRIBE, SAVE_SESSION, EXPORT }

    suspend fun checkHealth(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url("https://service.example/api/health").get().build()
                val response = httpClient.newCall(request).execute()
                val success = response.isSuccessful
                // Any HTTP response updates the connection state, so a non-2xx status marks the
                // client disconnected just as a network error does.
                _isConnected.value = success
                success
            } catch (e: Exception) {
                Log.e("ScribeEnhancedRepository", "Health check failed", e)
                _isConnected.value = false
                false
            }
        }
    }

    // Forwards a WebSocket message to the shared message flow.
    private suspend fun emitWsMessage(message: WsMessage) {
        _wsMessages.emit(message)
    }
    suspend fun estimateEmLevel(
        sessionId: String,
        transcription: String,
        noteType: String,
        visitType: String,
        patientType: String
    ): Result<EnhancedEmLevel> {
        return withContext(Dispatchers.IO) {
            try {
                val json = JSONObject().apply {
                    put("session_id", sessionId)
                    put("transcription", transcription)
                    put("note_type", noteType)
                    put("visit_type", visitType)
                    put("patient_type", patientType)
                }
                val body = json.toString()
                    .toRequestBody("application/json".toMediaType())

                val request = Request.Builder().url("https://service.example/api/em-level").post(body).build()
                // The response is never closed here, and only a successful response has its body
                // read.
                val response = httpClient.newCall(request).execute()

                if (response.isSuccessful) {
                    // A missing body parses as an empty object, so a success response with no body
                    // still yields a result, built from an empty JSON object.
                    val responseBody = response.body?.string() ?: "{}"
                    val resultJson = JSONObject(responseBody)
                    Result.success(parseEmLevel(resultJson))
                } else {
                    // A non-2xx status becomes a failure carrying only the status code, and any
                    // error body is discarded.
                    Result.failure(Exception("E/M estimation failed: ${response.code}"))
                }
            } catch (e: Exception) {
                Log.e("ScribeEnhancedRepository", "E/M estimation error", e)
                Result.failure(e)
            }
        }
    }

    // ── HL7/FHIR ─────────────────────────────────────────────────────────
    suspend fun exportToEpicFhir(
        sessionId: String,
        note: String,
        metadata: SessionMetadata,
        icdCodes: List<EnhancedIcdCode>,
        cptCodes: List<EnhancedCptCode>
    ): Result<ExportResult> {
        return withContext(Dispatchers.IO) {
            try {
                val json = JSONObject().apply {
                    put("session_id", sessionId)
                    put("note", note)
                    put("patient_id", metadata.patientId)
                    put("patient_name", metadata.patientName)
                    put("note_type", metadata.noteType)
                    put("encounter_date", metadata.encounterDate)
                    // Each ICD code is sent with its primary flag, and an empty list is sent as an
                    // empty JSON array, not left out.
                    put("icd_codes", JSONArray(
                        icdCodes.map {
                            JSONObject().apply {
                                put("code", it.code)
                                put("description", it.description)
                                put("is_primary", it.isPrimary)
                            }
                        }
                    ))
                    // CPT codes are sent with only code and description.
                    put("cpt_codes", JSONArray(
                        cptCodes.map {
                            JSONObject().apply {
                                put("code", it.code)
                                put("description", it.description)
                            }
                        }
                    ))
                }
                val body = json.toString()
                    .toRequestBody("application/json".toMediaType())

                val request = Request.Builder().url("https://service.example/api/export/fhir").post(body).build()
                val response = httpClient.newCall(request).execute()

                if (response.isSuccessful) {
                    val responseBody = response.body?.string() ?: "{}"
                    val resultJson = JSONObject(responseBody)
                    // optString gives an empty string when "resource_id" is absent, so a success
                    // can carry an empty FHIR id rather than null.
                    val fhirId = resultJson.optString("resource_id")
                    Result.success(ExportResult("HL7_FHIR", "Exported to EPIC successfully",
                        fhirResourceId = fhirId))
                } else {
                    Result.failure(Exception("FHIR export failed: ${response.code}"))
                }
            } catch (e: Exception) {
                Log.e("ScribeEnhancedRepository", "FHIR export error", e)
                Result.failure(e)
            }
        }
    }

    // ── OpenEMR ──────────────────────────────────────────────────────────
    suspend fun exportToOpenEmr(
        sessionId: String,
        note: String,
        metadata: SessionMetadata
    ): Result<ExportResult> {
        return withContext(Dispatchers.IO) {
            try {
                // Unlike the FHIR export, this payload leaves out the patient name and billing
                // codes.
                val json = JSONObject().apply {
                    put("session_id", sessionId)
                    put("note", note)
                    put("patient_id", metadata.patientId)
                    put("note_type", metadata.noteType)
                    put("encounter_date", metadata.encounterDate)
                }
                val body = json.toString()
                    .toRequestBody("application/json".toMediaType())

                val request = Request.Builder().url("https://service.example/api/export/openemr").post(body).build()
                val response = httpClient.newCall(request).execute()

                if (response.isSuccessful) {
                    val responseBody = response.body?.string() ?: "{}"
                    val resultJson = JSONObject(responseBody)
                    // The OpenEMR encounter id goes into filePath, since ExportResult is given no
                    // other field for it here. An absent "encounter_id" leaves it as an empty
                    // string.
                    val openEmrId = resultJson.optString("encounter_id")
                    Result.success(ExportResult("OPEN_EMR", "Exported to OpenEMR successfully",
                        filePath = openEmrId))
                } else {
                    Result.failure(Exception("OpenEMR export failed: ${response.code}"))
                }
            } catch (e: Exception) {
                Log.e("ScribeEnhancedRepository", "OpenEMR export error", e)
                Result.failure(e)
            }
        }
    }

}
