/*
 * Waits 500 ms, then turns listening off only if it is still on.
 */
package com.torsario.parsai.voice

import kotlinx.coroutines.delay

internal suspend fun stopListeningAfterError(service: VoiceService) {
    delay(500)
    if (service.isListening.value) service.setListening(false)
}
