/*
 * Emits the StatusUpdate "Listening... speak now" on the client's event flow each time it is
 * invoked.
 */
package com.torsario.parsai.voice

class StartRecordingListening(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.StatusUpdate("Listening... speak now"))
    }
}
