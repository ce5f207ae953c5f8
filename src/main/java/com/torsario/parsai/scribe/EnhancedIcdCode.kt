package com.torsario.parsai.scribe

/**
 * Suggested ICD-10 code.
 */
data class EnhancedIcdCode(
    val code: String,
    val description: String,
    val longDescription: String,
    val category: String,
    val confidence: Float,
    val isPrimary: Boolean,
    val isRuleOut: Boolean,
    val chapter: String = "",
    val manifestationCodes: List<String> = emptyList()
)
