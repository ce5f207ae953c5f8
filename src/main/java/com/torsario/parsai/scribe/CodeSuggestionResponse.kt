package com.torsario.parsai.scribe

/**
 * Result of a code suggestion call. The lists are stored as passed, so later changes to them show
 * through here.
 */
data class CodeSuggestionResponse(
    val sessionId: String,
    val icdCodes: List<EnhancedIcdCode>,
    val cptCodes: List<EnhancedCptCode>,
    val emLevel: EnhancedEmLevel?,
    val processingTimeMs: Long
)
