/*
 * Waits 300 ms, then turns listening off only if still listening and not speaking.
 */
package com.torsario.parsai.voice

import kotlinx.coroutines.delay

internal suspend fun stopListeningAfterTts(service: VoiceService) {
    delay(300)
    if (service.isListening.value && !service.isSpeaking.value) {
        service.setListening(false)
    }
}
