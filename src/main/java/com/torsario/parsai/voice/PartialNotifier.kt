/*
 * Wraps the given partial text in a PartialResponse and emits it on the client's event flow.
 */
package com.torsario.parsai.voice

class PartialNotifier(val client: com.torsario.parsai.voice.LiveVoiceClient, val partial: String) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.PartialResponse(partial))
    }
}
