package com.torsario.parsai.cds

internal suspend fun CDSViewModel.overrideAlertRequest(
    alertId: String,
    providerId: String,
    reason: OverrideReason,
    comment: String
) {
    try {
        val response =
            AlertResponse(
                alertId = alertId,
                action = AlertAction.OVERRIDE,
                providerId = providerId,
                overrideReason = reason,
                comment = comment
            )

        // Reason and comment are kept only in this stored response; a failure skips removal and
        // success text.
        repository.alertResponses.add(response)

        // Remove from active alerts
        _activeAlerts.value = _activeAlerts.value.filter { it.id != alertId }
        updateAlertCounts()

        // Clear selection
        if (_selectedAlert.value?.id == alertId) {
            _selectedAlert.value = null
        }

        // Reached only when every step above succeeded; failures set message instead.
        _uiState.value = _uiState.value.copy(successMessage = "Alert overridden. Reason documented.")
    } catch (e: Exception) {
        _uiState.value = _uiState.value.copy(message = "Failed to override alert: ${e.message}")
    }
}
