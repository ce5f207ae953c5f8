/*
 * Emits WakeWordDetected carrying the service's wakeWord value as read at emit time.
 */
package com.torsario.parsai.voice

internal suspend fun emitWakeWordDetected(service: VoiceService) {
    service.events.emit(WakeWordDetected(service.wakeWord))
}
