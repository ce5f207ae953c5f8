package com.torsario.parsai.data

import androidx.compose.runtime.Immutable

/**
 * Reasoning metadata attached to a response
 */
@Immutable
data class ReasoningMetadata(
    val confidence: Int = 0,
    val confidenceIndicator: String = "",
    val category: ResponseCategory = ResponseCategory.GENERAL,
    val sources: List<String> = emptyList(),
    val reasoningChain: List<ReasoningStep> = emptyList(),
    val model: String? = null,
    val processingTime: Long? = null
)
