package com.torsario.parsai.voice

internal suspend fun VoiceRepository.sendAudio(audioData: ByteArray) {
    // Adds the chunk's duration, assuming 16-bit PCM (two bytes per sample)
    VoiceRepository.updateStats(this) {
        VoiceStats.copy(
            it, 0, 0, it.totalAudioRecordedMs +
                    (audioData.size.toLong() * 1000) / (config.sampleRate * 2), 0, 0, 0, 0L, 0x1EF
        )
    }
}
