package com.torsario.parsai.voice

class HandleWakeWord {
    internal suspend fun VoiceRepository.handleWakeWord() {
        // A wake word stops any playback in progress and is counted.
        events.emit(TtsStopped)
        updateStats { it.copy(wakeWordDetections = it.wakeWordDetections + 1) }
    }
}
