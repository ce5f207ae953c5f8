/*
 * Retries connect() after a wait that doubles with each attempt, up to 30 seconds, and gives up
 * once maxReconnectAttempts is reached.
 */
package com.torsario.parsai.chat

import kotlinx.coroutines.delay
import kotlin.math.pow

suspend fun ChatService.scheduleReconnect() {
    if (reconnectAttempts >= maxReconnectAttempts) {
        return
    }

    // The counter goes up before the wait is worked out, so the first retry waits 2 s, the second
    // 4 s, and the fifth would be 32 s but is capped at 30 s.
    reconnectAttempts++

    val delay = minOf(
        1000L * (2.0.pow(reconnectAttempts.toDouble())).toLong(),
        30000L
    ) // Max 30 seconds

    delay(delay)
    connect()
}
