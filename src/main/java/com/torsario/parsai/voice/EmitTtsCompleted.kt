/*
 * Emits the shared TtsCompleted.INSTANCE object rather than building a new event each call.
 */
package com.torsario.parsai.voice

internal suspend fun emitTtsCompleted(service: VoiceService) {
    service.events.emit(TtsCompleted.INSTANCE)
}
