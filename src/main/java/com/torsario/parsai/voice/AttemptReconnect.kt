package com.torsario.parsai.voice

class AttemptReconnect {
    internal suspend fun VoiceRepository.attemptReconnect() {
        // Waits three seconds per retry, so zero retries reconnects immediately and five waits
        // fifteen seconds.
        kotlinx.coroutines.delay(retryCount * 3000L)
        if (connectionState.value !is ConnectionState.Ready) {
            connect(config)
        }
    }
}
