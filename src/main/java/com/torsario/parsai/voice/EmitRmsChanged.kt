/*
 * Forwards the given normalized level unchanged to service events as RmsChanged.
 */
package com.torsario.parsai.voice

internal suspend fun emitRmsChanged(service: VoiceService, normalized: Float) {
    service.events.emit(RmsChanged(normalized))
}
