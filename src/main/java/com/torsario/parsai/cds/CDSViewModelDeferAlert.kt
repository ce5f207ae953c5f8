/*
 * Records a DEFER response whose note carries the day count, rewrites the active alert list and
 * recomputes the counts. Unlike acknowledgement, it leaves the selected alert as it is, and any
 * failure becomes a UI message.
 */
package com.torsario.parsai.cds

import java.time.LocalDateTime

internal suspend fun CDSViewModel.deferAlertRequest(alertId: String, providerId: String, deferDays: Int) {
    try {
        val response =
            AlertResponse(
                alertId,
                AlertAction.DEFER,
                providerId,
                null, null, "Deferred for $deferDays days", 8
            )

        repository.alertResponses.add(response)

        // Push back the deferred alert's expiration and drop alerts that have already expired
        _activeAlerts.value =
            _activeAlerts.value.map { alert ->
                if (alert.id ==
                    alertId
                ) {
                    // Example: deferDays 3 moves the expiration three days ahead, while a negative
                    // count puts it in the past, so the filter removes the alert.
                    Alert.copy(alert, LocalDateTime.now().plusDays(deferDays.toLong()))
                } else {
                    alert
                }
            }.filter {
                val expiresAt = it.expiresAt
                expiresAt == null || !expiresAt.isBefore(LocalDateTime.now())
            }
        updateAlertCounts()
    } catch (e: Exception) {
        _uiState.value = CDSUiState.copy(_uiState.value, false, null, "Failed to defer alert: ${e.message}", 0, 0, 0, 59)
    }
}
