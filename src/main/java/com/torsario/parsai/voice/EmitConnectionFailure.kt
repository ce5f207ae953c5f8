/*
 * Emits a ConnectionError with the throwable's message, or a default text when it is null, then
 * increments errorCount.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.emitConnectionFailure(t: Throwable) {
    events.emit(ConnectionError(t.message ?: "Connection failed"))
    VoiceRepository.updateStats(this) { VoiceStats.copy(it, 0, 0, 0L, 0, it.errorCount + 1, 0, 0L, 0x1BF) }
}
