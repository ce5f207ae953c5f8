/*
 * Emits VoiceSignal.Primary to the service's events stream, taking no other input.
 */
package com.torsario.parsai.voice

internal suspend fun emitReadyForSpeech(service: VoiceService) {
    service.events.emit(VoiceSignal.Primary)
}
