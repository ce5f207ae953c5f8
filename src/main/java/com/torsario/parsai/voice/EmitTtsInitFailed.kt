/*
 * Emits a VoiceError2 with a fixed TTS-initialization-failure message to service events.
 */
package com.torsario.parsai.voice

internal suspend fun emitTtsInitFailed(service: VoiceService) {
    service.events.emit(VoiceError2("TTS initialization failed"))
}
