/*
 * Emits a ResponseAudio that pairs the response text with its audio bytes, which may be null here.
 */
package com.torsario.parsai.voice

class ResponseAudioNotifier(val client: com.torsario.parsai.voice.LiveVoiceClient, val response: String, val audio: ByteArray?) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.ResponseAudio(response, audio))
    }
}
