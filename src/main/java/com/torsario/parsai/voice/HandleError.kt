package com.torsario.parsai.voice

class HandleError {
    internal suspend fun VoiceRepository.handleError(message: String) {
        // Counts toward the same error total as connection failures.
        events.emit(ErrorEvent(message))
        updateStats { it.copy(errorCount = it.errorCount + 1) }
    }
}
