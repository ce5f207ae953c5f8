/*
 * Emits a "disconnected" StatusUpdate on the client's event flow when invoked in a coroutine
 * scope.
 */
package com.torsario.parsai.voice

class ConnectClosedNotifier(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.StatusUpdate("disconnected"))
    }
}
