/*
 * Signals a closed connection by emitting ScribeControl.Stop on the events flow.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.emitClosed() {
    events.emit(ScribeControl.Stop)
}
