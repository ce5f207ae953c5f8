/*
 * Records an ACKNOWLEDGE response for one alert in the repository, then removes that alert from
 * the active list, refreshes the counts and unselects it if it was selected.
 */
package com.torsario.parsai.cds

internal suspend fun CDSViewModel.acknowledgeAlertRequest(alertId: String, providerId: String) {
    try {
        val response =
            AlertResponse(
                alertId,
                AlertAction.ACKNOWLEDGE,
                providerId, null, null, null, 8
            )

        repository.alertResponses.add(response)

        // Remove from active alerts
        _activeAlerts.value = _activeAlerts.value.filter { it.id != alertId }
        updateAlertCounts()

        // Clear selection if this was the selected alert
        if (_selectedAlert.value?.id == alertId) {
            _selectedAlert.value = null
        }
    } catch (e: Exception) {
        // An exception at any step skips the steps after it and only sets this message.
        _uiState.value =
            CDSUiState.copy(_uiState.value, false, null, "Failed to acknowledge alert: ${e.message}", 0, 0, 0, 59)
    }
}
