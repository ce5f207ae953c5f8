package com.torsario.parsai.voice

internal suspend fun emitRecognitionUnavailable(service: VoiceService) {
    // Fixed message, so listeners get no cause beyond this text.
    service.events.emit(VoiceEvent.Error("Speech recognition not available"))
}
