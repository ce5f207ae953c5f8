/*
 * Calls client.sendFinalAudio() in the calling coroutine, with no other step.
 */
package com.torsario.parsai.voice

class StopRecording(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client.sendFinalAudio()
    }
}
