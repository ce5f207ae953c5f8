/*
 * Posts the note to the PMail export endpoint with its recipient, its subject and part of the
 * session metadata, then maps the reply to a Result. On success the returned message id becomes
 * documentId, next to a fixed confirmation message. A failed status or a thrown exception becomes
 * a failure.
 */
package com.torsario.parsai.scribe

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun ScribeEnhancedRepository.exportToPmailRequest(
    sessionId: String,
    note: String,
    recipient: String,
    subject: String?,
    metadata: SessionMetadata
): Result<ExportResult> {
    return try {
        val json = JSONObject().apply {
            put("session_id", sessionId)
            put("note", note)
            put("recipient", recipient)
            // With no subject given, one is built from the patient name: "Clinical Note - "
            // followed by that name.
            put("subject", subject ?: "Clinical Note - ${metadata.patientName}")
            put("patient_name", metadata.patientName)
            put("note_type", metadata.noteType)
        }

        val request = Request.Builder()
            .url("https://notes-api.example/api/export/pmail")
            .post(json.toString().toRequestBody("application/json".toMediaType()))
            .build()

        val response = httpClient.newCall(request).execute()

        if (response.isSuccessful) {
            // An absent body parses as an empty object, so documentId then becomes an empty
            // string.
            val responseBody = response.body?.string() ?: "{}"
            val resultJson = JSONObject(responseBody)

            Result.success(
                ExportResult(
                    format = "PMAIL",
                    message = "Sent via PMail successfully",
                    documentId = resultJson.optString("message_id")
                )
            )
        } else {
            response.close()
            Result.failure(Exception("PMail export failed: ${response.code}"))
        }
    } catch (e: Exception) {
        android.util.Log.e("ScribeEnhancedRepository", "PMail export error", e)
        Result.failure(e)
    }
}
