package com.torsario.parsai.scribe

/**
 * Result of note generation, with the formatted note, its sections by name and the processing
 * time.
 */
data class NoteGenerationResponse(
    val sessionId: String,
    val formattedNote: String,
    val sections: Map<String, String>,
    val noteType: String,
    val processingTimeMs: Long
)
