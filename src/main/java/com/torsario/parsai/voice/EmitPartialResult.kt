/*
 * Emits the given partial text as a PartialResult event on service events.
 */
package com.torsario.parsai.voice

internal suspend fun emitPartialResult(service: VoiceService, partialText: String) {
    service.events.emit(PartialResult(partialText))
}
