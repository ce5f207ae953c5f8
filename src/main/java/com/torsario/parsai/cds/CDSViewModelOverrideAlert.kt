/*
 * Records an override with its reason and free-text comment, removes the alert from the active
 * list, clears a matching selection and posts a confirmation message. An exception at any step
 * posts a failure message instead.
 */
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
                alertId,
                AlertAction.OVERRIDE,
                providerId,
                reason,
                comment, null, 8
            )

        repository.alertResponses.add(response)

        // Remove from active alerts
        _activeAlerts.value = _activeAlerts.value.filter { it.id != alertId }
        updateAlertCounts()

        // Clear selection
        if (_selectedAlert.value?.id == alertId) {
            _selectedAlert.value = null
        }

        // Reached only when every earlier step has succeeded.
        _uiState.value = CDSUiState.copy(_uiState.value, false, null, "Alert overridden. Reason documented.", 0, 0, 0, 59)
    } catch (e: Exception) {
        _uiState.value = CDSUiState.copy(_uiState.value, false, null, "Failed to override alert: ${e.message}", 0, 0, 0, 59)
    }
}
