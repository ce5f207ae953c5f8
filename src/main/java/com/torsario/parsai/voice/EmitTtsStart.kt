/*
 * Emits a TtsStart event carrying the given text to service events.
 */
package com.torsario.parsai.voice

internal suspend fun emitTtsStart(service: VoiceService, text: String) {
    service.events.emit(TtsStart(text))
}
