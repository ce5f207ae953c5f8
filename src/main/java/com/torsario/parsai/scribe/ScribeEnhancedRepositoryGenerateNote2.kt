/*
 * Sends a transcription with its note type, specialty and optional patient context to the note
 * generation endpoint and returns the parsed note. The response is handled inside use, so it is
 * closed on success, on a failed status and when an exception is thrown.
 */
package com.torsario.parsai.scribe

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun ScribeEnhancedRepository.generateNoteRequest(
    sessionId: String,
    transcription: String,
    noteType: String,
    specialty: String?,
    patientContext: Map<String, String>?
): Result<NoteGenerationResponse> {
    return try {
        val json = JSONObject().apply {
            put("session_id", sessionId)
            put("transcription", transcription)
            put("note_type", noteType)
            // A null specialty is sent as "general" rather than left out.
            put("specialty", specialty ?: "general")
            // Without context the key is left out, while a map such as age to 54 becomes a nested
            // object.
            patientContext?.let { put("patient_context", JSONObject(it)) }
        }

        val request = Request.Builder()
            .url("https://notes-api.example/api/generate-note")
            .post(json.toString().toRequestBody("application/json".toMediaType()))
            .build()

        httpClient.newCall(request).execute().use { response ->

        if (response.isSuccessful) {
            val responseBody = response.body?.string() ?: "{}"
            val resultJson = JSONObject(responseBody)

            Result.success(parseGeneratedNote(resultJson))
        } else {
            Result.failure(Exception("Note generation failed: ${response.code}"))
        }
        }
    } catch (e: Exception) {
        android.util.Log.e("ScribeEnhancedRepository", "Note generation error", e)
        Result.failure(e)
    }
}
