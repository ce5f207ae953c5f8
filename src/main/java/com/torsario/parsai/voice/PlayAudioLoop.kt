/*
 * Drains client.playQueue from the front, taking each item under the queue's lock and playing it
 * synchronously, with isPlaying true until the queue is found empty.
 */
package com.torsario.parsai.voice

class PlayAudioLoop(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client.isPlaying.value = true
        while (true) {
            val next = synchronized(client.playQueue) {
                if (client.playQueue.isEmpty()) null else client.playQueue.removeAt(0)
            } ?: break
            client.playAudioSync(next)
        }
        client.isPlaying.value = false
    }
}
