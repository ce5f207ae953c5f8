/*
 * Records a CANCEL response for an alert, then removes it from the active alerts, refreshes the
 * counts and drops it from the selection, in the same sequence as acknowledgement.
 */
package com.torsario.parsai.cds

internal suspend fun CDSViewModel.cancelActionRequest(alertId: String, providerId: String) {
    try {
        val response =
            AlertResponse(
                alertId,
                AlertAction.CANCEL,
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
        // If the repository add throws, the active list and the selection are left unchanged.
        _uiState.value =
            CDSUiState.copy(_uiState.value, false, null, "Failed to process cancellation: ${e.message}", 0, 0, 0, 59)
    }
}
