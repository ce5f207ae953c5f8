/*
 * Wraps the given error message in VoiceError2 and emits it to service events.
 */
package com.torsario.parsai.voice

internal suspend fun emitError(service: VoiceService, errorMessage: String) {
    service.events.emit(VoiceError2(errorMessage))
}
