/*
 * Emits a fixed "Microphone permission required" ErrorResponse on the client's event flow when
 * invoked.
 */
package com.torsario.parsai.voice

class StartRecordingPermissionError(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.ErrorResponse("Microphone permission required"))
    }
}
