/*
 * Emits VoiceSignal.Secondary to the service's events stream, taking no other input.
 */
package com.torsario.parsai.voice

internal suspend fun emitEndOfSpeech(service: VoiceService) {
    service.events.emit(VoiceSignal.Secondary)
}
