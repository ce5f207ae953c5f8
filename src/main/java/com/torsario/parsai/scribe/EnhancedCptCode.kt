package com.torsario.parsai.scribe

/**
 * Richer CPT record; RVU values default to zero and modifiers to empty.
 */
data class EnhancedCptCode(
    val code: String,
    val description: String,
    val longDescription: String,
    val category: String,
    val confidence: Float,
    val rvuWork: Float = 0.0f,
    val rvuPractice: Float = 0.0f,
    val rvuMalpractice: Float = 0.0f,
    val modifiers: List<String> = emptyList()
)
