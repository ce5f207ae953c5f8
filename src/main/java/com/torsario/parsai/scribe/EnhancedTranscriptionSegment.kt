package com.torsario.parsai.scribe

/**
 * One transcribed utterance with its speaker and timing.
 */
data class EnhancedTranscriptionSegment(
    val segmentId: String,
    val speaker: EnhancedSpeaker,
    val text: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val confidence: Float,
    val speakerConfidence: Float
)
