/*
 * Waits 300 ms, then turns listening off only if it is still on.
 */
package com.torsario.parsai.voice

import kotlinx.coroutines.delay

internal suspend fun stopListeningAfterResults(service: VoiceService) {
    delay(300)
    if (service.isListening.value) service.setListening(false)
}
