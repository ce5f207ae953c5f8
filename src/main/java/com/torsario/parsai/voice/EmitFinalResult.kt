/*
 * Emits the given best recognition string as a FinalResult event on service events.
 */
package com.torsario.parsai.voice

internal suspend fun emitFinalResult(service: VoiceService, bestResult: String) {
    service.events.emit(FinalResult(bestResult))
}
