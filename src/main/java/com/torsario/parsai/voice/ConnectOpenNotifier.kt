/*
 * Emits a "connected" StatusUpdate on the client's event flow when run as a suspending block.
 */
package com.torsario.parsai.voice

class ConnectOpenNotifier(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.StatusUpdate("connected"))
    }
}
