/*
 * Emits a VoiceError2 with a fixed speak-failure message to service events.
 */
package com.torsario.parsai.voice

internal suspend fun emitSpeakFailed(service: VoiceService) {
    service.events.emit(VoiceError2("Failed to speak text"))
}
