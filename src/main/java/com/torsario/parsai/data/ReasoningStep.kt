package com.torsario.parsai.data

import androidx.compose.runtime.Immutable

/**
 * Represents a single step in the AI's reasoning chain.
 * 
 * @property step The step number in the reasoning chain (1-based)
 * @property description Human-readable description of the reasoning step
 * @property confidence Optional confidence score for this step
 */
@Immutable
data class ReasoningStep(
    val step: Int,
    val description: String,
    val confidence: Int? = null
)
