package com.torsario.parsai.voice

internal suspend fun VoiceRepository.handleBinaryMessage(data: ByteArray) {
    config.ttsVoice.id
    // Playback length of 16-bit PCM audio: two bytes per sample
    val durationMs = data.size.toLong() * 1000 / (config.sampleRate * 2)
}
