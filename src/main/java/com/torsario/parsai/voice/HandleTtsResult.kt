package com.torsario.parsai.voice

class HandleTtsResult {
    internal suspend fun VoiceRepository.handleTtsResult(success: Boolean, text: String, error: String?) {
        if (!success) {
            // A missing error message falls back to a generic failure text.
            events.emit(TtsError(error ?: "TTS failed"))
        } else {
            events.emit(TtsStarted(text))
            // Only successful requests are counted.
            updateStats { it.copy(totalTtsRequests = it.totalTtsRequests + 1) }
        }
    }
}
