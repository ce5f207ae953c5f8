/*
 * Calls ping() every 30 seconds while the status is CONNECTED, looping until its coroutine is
 * cancelled. The caller stays suspended until then.
 */
package com.torsario.parsai.chat

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun ChatService.startHeartbeat() {
    // Periodically ping the server while connected
    while (currentCoroutineContext().isActive) {
        delay(30_000) // 30 seconds
        // When not connected, a tick skips the ping but the loop keeps running, so pings start
        // again once the status returns to CONNECTED.
        if (_connectionStatus.value == SocketConnectionStatus.CONNECTED) {
            ping()
        }
    }
}
