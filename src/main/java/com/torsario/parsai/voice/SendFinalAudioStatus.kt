/*
 * Emits a "processing" StatusUpdate on the client's event flow each time this block is invoked.
 */
package com.torsario.parsai.voice

class SendFinalAudioStatus(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.StatusUpdate("processing"))
    }
}
