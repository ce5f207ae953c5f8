/*
 * Opens the transcription stream on the IO dispatcher, wraps the outcome in a Result, and logs
 * exceptions rather than rethrowing them.
 */
package com.torsario.parsai.scribe

import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Start streaming transcription
 */
suspend fun ScribeEnhancedRepository.transcribeStream(
    sessionId: String,
    noteType: String,
    specialty: String,
    sampleRate: Int
): Result<Unit> = withContext(Dispatchers.IO) {
    try {
        openWebSocket(sessionId, noteType, specialty, sampleRate)
        // Success means only that openWebSocket returned without throwing.
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("ScribeEnhancedRepository", "Stream transcription error", e)
        Result.failure(e)
    }
}
