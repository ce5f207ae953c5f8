/*
 * Sends one audio clip for transcription as a single JSON POST on the IO dispatcher and parses the
 * reply with parseTranscriptionResult. The audio is Base64-encoded, a missing specialty falls back
 * to general, and diarization is always requested. Non-success HTTP codes become a failure that
 * carries the code. Thrown exceptions are logged, and when the repository reports no connection,
 * the session and request settings are queued for later.
 */
package com.torsario.parsai.scribe

import android.util.Base64
import android.util.Log

import com.torsario.parsai.scribe.ScribeEnhancedRepository.OfflineRequestType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Transcribe audio content
 */
suspend fun ScribeEnhancedRepository.transcribe(
    audioData: ByteArray,
    sessionId: String,
    noteType: String,
    specialty: String?,
    language: String
): Result<TranscriptionResponse> = withContext(Dispatchers.IO) {
    try {
        // NO_WRAP keeps the encoded audio on one line, with no newlines inside the JSON string.
        val audioBase64 = Base64.encodeToString(audioData, Base64.NO_WRAP)

        val body = JSONObject().apply {
            put("session_id", sessionId)
            put("audio", audioBase64)
            put("note_type", noteType)
            put("specialty", specialty ?: "general")
            put("language", language)
            put("diarization", true)
        }.toString()

        val request = Request.Builder()
            .url("https://scribe.example/api/transcribe")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()

        val response = httpClient.newCall(request).execute()

        if (response.isSuccessful) {
            // A missing body is parsed as an empty JSON object instead of failing on null.
            val json = JSONObject(response.body?.string() ?: "{}")
            Result.success(parseTranscriptionResult(json))
        } else {
            response.close()
            Result.failure(Exception("Transcription failed: ${response.code}"))
        }
    } catch (e: Exception) {
        Log.e("ScribeEnhancedRepository", "Transcription error", e)
        if (!_isConnected.value) {
            queueOfflineRequest(
                OfflineRequestType.TRANSCRIBE,
                sessionId,
                mapOf("noteType" to noteType, "specialty" to (specialty ?: "general"), "language" to language)
            )
        }
        Result.failure(e)
    }
}
