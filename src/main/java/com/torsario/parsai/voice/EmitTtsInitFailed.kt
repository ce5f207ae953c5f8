package com.torsario.parsai.voice

internal suspend fun emitTtsInitFailed(service: VoiceService) {
    // Fixed message; the underlying init status is not included.
    service.events.emit(VoiceEvent.Error("TTS initialization failed"))
}
