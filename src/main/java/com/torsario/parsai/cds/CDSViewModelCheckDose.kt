/*
 * Fetches a drug's dose range from the repository into the dose-check result, and any failure
 * becomes a UI message.
 */
package com.torsario.parsai.cds

internal suspend fun CDSViewModel.checkDoseRequest(drugRxcui: String, indication: String) {
    try {
        val result = repository.checkDoseRange(drugRxcui)
        _doseCheckResult.value = result
    } catch (e: Exception) {
        _uiState.value = _uiState.value.copy(message = "Failed to check dose: ${e.message}")
    }
}
