/*
 * Reports a speech-synthesis outcome. A failure emits TtsError, with a default text when error is
 * null. A success emits TtsStarted and increments totalTtsRequests.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.handleTtsResult(success: Boolean, text: String, error: String?) {
    if (!success) {
        events.emit(TtsError(error ?: "TTS failed"))
    } else {
        events.emit(TtsStarted(text))
        VoiceRepository.updateStats(this) { VoiceStats.copy(it, 0, it.totalTtsRequests + 1, 0L, 0, 0, 0, 0L, 0x1FD) }
    }
}
