package com.torsario.parsai.voice

class StopScribeSession {
    internal suspend fun VoiceRepository.stopScribeSession(session: ScribeSession) {
        // Announces the end by id; the session's transcripts are left untouched.
        events.emit(ScribeSessionEnded(session.sessionId))
    }
}
