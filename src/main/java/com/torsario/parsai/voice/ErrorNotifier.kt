/*
 * Emits the given error string, unchanged, as an ErrorResponse on the client's event flow when
 * invoked.
 */
package com.torsario.parsai.voice

class ErrorNotifier(val client: com.torsario.parsai.voice.LiveVoiceClient, val error: String) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.ErrorResponse(error))
    }
}
