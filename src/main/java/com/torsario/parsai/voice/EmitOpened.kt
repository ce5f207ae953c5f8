package com.torsario.parsai.voice

class EmitOpened {
    internal suspend fun VoiceRepository.emitOpened() {
        // Each successful open counts as a new session and stamps its start time.
        events.emit(ScribeControl.Start)
        updateStats {
            it.copy(
                sessionCount = it.sessionCount + 1,
                lastSessionTime = System.currentTimeMillis()
            )
        }
    }
}
