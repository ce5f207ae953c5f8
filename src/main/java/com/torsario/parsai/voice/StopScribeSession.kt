/*
 * Announces the end of a scribe session by emitting ScribeSessionEnded with its id.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.stopScribeSession(session: ScribeVoiceSession) {
    events.emit(ScribeSessionEnded(session.sessionId))
}
