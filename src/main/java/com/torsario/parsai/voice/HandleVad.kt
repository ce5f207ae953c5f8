/*
 * Emits every reading as an AudioLevelUpdate, then SpeechStartedEvent when speech is present or
 * ScribeIdle otherwise.
 */
package com.torsario.parsai.voice

internal suspend fun VoiceRepository.handleVad(audioLevel: Float, isSpeech: Boolean) {
    events.emit(AudioLevelUpdate(audioLevel))
    if (isSpeech) {
        events.emit(SpeechStartedEvent.INSTANCE)
    } else {
        events.emit(ScribeIdle.INSTANCE)
    }
}
