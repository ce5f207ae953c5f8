/*
 * On a wake-word detection, emits TtsStopped and increments wakeWordDetections in the stats.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.handleWakeWord() {
    events.emit(TtsStopped.INSTANCE)
    VoiceRepository.updateStats(this) { VoiceStats.copy(it, 0, 0, 0L, it.wakeWordDetections + 1, 0, 0, 0L, 0x1DF) }
}
