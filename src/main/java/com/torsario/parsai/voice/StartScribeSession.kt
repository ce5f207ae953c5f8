/*
 * Announces a new scribe session by emitting ScribeSessionStarted with its id.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.startScribeSession(sessionId: String) {
    events.emit(ScribeSessionStarted(sessionId))
}
