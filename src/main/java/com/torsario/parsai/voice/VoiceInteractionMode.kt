package com.torsario.parsai.voice

/**
 * How listening starts: on a tap, on voice activity, continuously (scribing) or after the wake word.
 */
enum class VoiceInteractionMode {
    PUSH_TO_TALK,
    VOICE_ACTIVATED,
    CONTINUOUS,
    WAKE_WORD
}
