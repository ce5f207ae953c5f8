/*
 * Each field has a default, so AIUiState() is the idle state: not loading or streaming, no error,
 * the INFO query type and every result null.
 */
package com.torsario.parsai.ai

data class AIUiState(
    val isLoading: Boolean = false,
    val isStreaming: Boolean = false,
    val error: String? = null,
    val queryType: AIQueryType = AIQueryType.INFO,
    val drugInteractions: List<String>? = null,
    val icdSuggestions: List<String>? = null,
    val cptSuggestions: List<String>? = null,
    val generatedNote: String? = null,
    val postVisitSummary: String? = null,
    val codeCompletion: String? = null,
    val dosageRecommendation: String? = null
)
