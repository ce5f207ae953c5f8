/*
 * Message kinds, spanning setup and audio, results, progress, errors and PING/PONG.
 */
package com.torsario.parsai.scribe

enum class WsMessageType {
    CONFIG, AUDIO_CHUNK, TRANSCRIPT_PARTIAL, TRANSCRIPT_FINAL,
    NOTE_GENERATED, CODES_SUGGESTED, EM_LEVEL, PROGRESS,
    ERROR, SPEECH_END, PING, PONG
}
