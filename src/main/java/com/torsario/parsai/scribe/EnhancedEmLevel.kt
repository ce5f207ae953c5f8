package com.torsario.parsai.scribe

/**
 * Estimated E/M level with the medical decision making behind it.
 */
data class EnhancedEmLevel(
    val code: String,
    val level: Int,
    val description: String,
    val visitType: String,
    val patientType: String,
    val problemsAddressed: Int = 0,
    val dataReviewed: String? = "",
    val riskLevel: String? = "",
    val mdmComplexity: String = "",
    val totalTimeMinutes: Int = 0,
    val counselingTimeMinutes: Int = 0,
    val coordinationTimeMinutes: Int = 0,
    val confidence: Float = 0.0f,
    val supportingFactors: List<String> = emptyList()
)
