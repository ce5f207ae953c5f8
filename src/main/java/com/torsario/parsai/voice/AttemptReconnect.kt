/*
 * Waits retryCount × 3000 ms (2 retries gives 6 s), then reconnects with config unless already
 * Ready2.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.attemptReconnect() {
    kotlinx.coroutines.delay(retryCount * 3000L)
    if (connectionState.value !is Ready2) {
        connect(config)
    }
}
