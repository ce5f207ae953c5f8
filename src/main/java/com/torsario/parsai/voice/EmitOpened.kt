/*
 * Signals an opened connection with ScribeControl.Start, then increments sessionCount and stores
 * the current time in milliseconds in the stats.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.emitOpened() {
    events.emit(ScribeControl.Start)
    VoiceRepository.updateStats(this) {
        VoiceStats.copy(
            it, 0, 0, 0L, 0, 0,
            it.sessionCount + 1,
            System.currentTimeMillis(), 0x7F
        )
    }
}
