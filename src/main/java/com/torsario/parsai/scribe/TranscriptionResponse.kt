package com.torsario.parsai.scribe

/**
 * Immutable value holder for one transcription result.
 */
data class TranscriptionResponse(
    val sessionId: String,
    val transcription: String,
    val segments: List<EnhancedTranscriptionSegment>,
    val language: String,
    val confidence: Float,
    val processingTimeMs: Long
)
