package com.torsario.parsai.scribe

/**
 * Value holder for an audio clip. Only durationMs and fileSizeBytes usually come from the caller;
 * the format fields default to 16 kHz mono 16-bit PCM.
 */
data class AudioMetadata(
    val durationMs: Long = 0L,
    val sampleRate: Int = 16000,
    val channels: Int = 1,
    val bitDepth: Int = 16,
    val codec: String = "PCM",
    val fileSizeBytes: Long = 0L,
    val filePath: String? = null,
    val isCompressed: Boolean = false,
    val compressionFormat: String? = null
)
