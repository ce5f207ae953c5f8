/*
 * Emits the error message as ErrorEvent2, then increments errorCount in the stats.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.handleError(message: String) {
    events.emit(ErrorEvent2(message))
    VoiceRepository.updateStats(this) { VoiceStats.copy(it, 0, 0, 0L, 0, it.errorCount + 1, 0, 0L, 0x1BF) }
}
