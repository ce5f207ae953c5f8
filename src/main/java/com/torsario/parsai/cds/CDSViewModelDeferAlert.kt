package com.torsario.parsai.cds

import java.time.LocalDateTime

internal suspend fun CDSViewModel.deferAlertRequest(alertId: String, providerId: String, deferDays: Int) {
    try {
        val response =
            AlertResponse(
                alertId = alertId,
                action = AlertAction.DEFER,
                providerId = providerId,
                notes = "Deferred for $deferDays days"
            )

        repository.alertResponses.add(response)

        // Push back the deferred alert's expiration and drop alerts that have already expired
        _activeAlerts.value =
            _activeAlerts.value.map { alert ->
                if (alert.id ==
                    alertId
                ) {
                    // Expiry becomes now plus deferDays, so zero or negative days can make the
                    // filter below drop it at once.
                    alert.copy(expiresAt = LocalDateTime.now().plusDays(deferDays.toLong()))
                } else {
                    alert
                }
            }.filter {
                val expiresAt = it.expiresAt
                // Alerts without an expiry are kept, as is one expiring exactly now.
                expiresAt == null || !expiresAt.isBefore(LocalDateTime.now())
            }
        // The selected alert is not cleared here, even if it was dropped.
        updateAlertCounts()
    } catch (e: Exception) {
        _uiState.value = _uiState.value.copy(message = "Failed to defer alert: ${e.message}")
    }
}
