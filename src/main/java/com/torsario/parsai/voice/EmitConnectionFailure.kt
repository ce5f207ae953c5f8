package com.torsario.parsai.voice

class EmitConnectionFailure {
    internal suspend fun VoiceRepository.emitConnectionFailure(t: Throwable) {
        // A throwable without a message still yields a readable error text.
        events.emit(ConnectionError(t.message ?: "Connection failed"))
        updateStats { it.copy(errorCount = it.errorCount + 1) }
    }
}
