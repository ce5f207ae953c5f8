/*
 * Emits a VoiceError2 with a fixed recognition-unavailable message to service events.
 */
package com.torsario.parsai.voice

internal suspend fun emitRecognitionUnavailable(service: VoiceService) {
    service.events.emit(VoiceError2("Speech recognition not available"))
}
