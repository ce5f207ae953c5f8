/*
 * Builds a JSON body from the session id, the note and the session metadata, posts it
 * synchronously to the PDF export endpoint, and turns the reply into a Result. A successful reply
 * is read as JSON for the document link and id. A failed status or any thrown exception becomes a
 * failure, and exceptions are also logged.
 */
package com.torsario.parsai.scribe

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun ScribeEnhancedRepository.exportToPdfRequest(
    sessionId: String,
    note: String,
    metadata: SessionMetadata
): Result<ExportResult> {
    return try {
        val json = JSONObject().apply {
            put("session_id", sessionId)
            put("note", note)
            put("patient_name", metadata.patientName)
            put("patient_mrn", metadata.patientMrn)
            put("note_type", metadata.noteType)
            put("provider", metadata.provider)
            put("encounter_date", metadata.encounterDate)
        }

        val request = Request.Builder()
            .url("https://notes-api.example/api/export/pdf")
            .post(json.toString().toRequestBody("application/json".toMediaType()))
            .build()

        // On success the response is released by reading its body; on failure it is closed
        // explicitly.
        val response = httpClient.newCall(request).execute()

        if (response.isSuccessful) {
            // A missing body falls back to an empty object, so url and documentId then come out as
            // empty strings through optString.
            val responseBody = response.body?.string() ?: "{}"
            val resultJson = JSONObject(responseBody)

            Result.success(
                ExportResult(
                    format = "PDF",
                    url = resultJson.optString("url"),
                    documentId = resultJson.optString("document_id")
                )
            )
        } else {
            // The body is not read on this branch, so the response is closed here to release its
            // connection.
            response.close()
            Result.failure(Exception("PDF export failed: ${response.code}"))
        }
    } catch (e: Exception) {
        android.util.Log.e("ScribeEnhancedRepository", "PDF export error", e)
        Result.failure(e)
    }
}
