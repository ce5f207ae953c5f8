/*
 * Emits VoiceError2 embedding the exception message, which renders as "null" when absent.
 */
package com.torsario.parsai.voice

internal suspend fun emitStartListeningFailed(service: VoiceService, e: Exception) {
    service.events.emit(VoiceError2("Failed to start listening: ${e.message}"))
}
