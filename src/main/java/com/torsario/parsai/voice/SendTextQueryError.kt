/*
 * Emits a fixed "Not connected" ErrorResponse on the client's event flow whenever this block is
 * invoked.
 */
package com.torsario.parsai.voice

class SendTextQueryError(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.ErrorResponse("Not connected"))
    }
}
