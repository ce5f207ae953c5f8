/*
 * Emits an ErrorResponse carrying the throwable's message, or the text "Connection failed" when
 * that message is null.
 */
package com.torsario.parsai.voice

class ConnectFailureNotifier(val client: com.torsario.parsai.voice.LiveVoiceClient, val t: Throwable) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.ErrorResponse(t.message ?: "Connection failed"))
    }
}
