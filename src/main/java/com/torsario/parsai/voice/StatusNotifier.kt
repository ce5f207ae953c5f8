/*
 * Wraps any given status string in a StatusUpdate and emits it on the client's event flow.
 */
package com.torsario.parsai.voice

class StatusNotifier(val client: com.torsario.parsai.voice.LiveVoiceClient, val status: String) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.StatusUpdate(status))
    }
}
