/*
 * Sends a JSON {"type":"ping"} message every 30 s until the scope is cancelled. The send is
 * skipped while webSocket is null.
 */
package com.torsario.parsai.voice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.json.JSONObject

internal suspend fun VoiceRepository.startPing(scope: CoroutineScope) {
    while (scope.isActive) {
        kotlinx.coroutines.delay(30000)
        webSocket?.send(JSONObject().apply { put("type", "ping") }.toString())
    }
}
