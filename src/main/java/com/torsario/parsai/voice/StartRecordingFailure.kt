/*
 * Emits an ErrorResponse prefixed "Failed to start recording: "; a null exception message appears
 * as the literal text "null".
 */
package com.torsario.parsai.voice

class StartRecordingFailure(val client: com.torsario.parsai.voice.LiveVoiceClient, val e: Exception) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.ErrorResponse("Failed to start recording: ${e.message}"))
    }
}
