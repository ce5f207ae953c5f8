package com.torsario.parsai.voice

import kotlinx.coroutines.delay

/**
 * Waits three seconds, then reconnects with the client's stored app name, language and TTS
 * setting.
 */
class ConnectRetry(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        delay(3000)
        // Retry the connection only if it is still in the error state
        if (client.connectionState.value is com.torsario.parsai.voice.ErrorEvent) {
            client.connect(client.appName, client.languageCode, client.ttsEnabled)
        }
    }
}
