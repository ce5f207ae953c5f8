package com.torsario.parsai.voice

class SendAudio {
    internal suspend fun VoiceRepository.sendAudio(audioData: ByteArray) {
        // Adds the chunk's duration, assuming 16-bit PCM (two bytes per sample)
        updateStats {
            it.copy(
                totalAudioRecordedMs = it.totalAudioRecordedMs +
                        (audioData.size.toLong() * 1000) / (config.sampleRate * 2)
            )
        }
    }
}
