/*
 * Collects alerts when an encounter is created: open care gaps first, then one INFO alert for each
 * due screening. It emits them and returns the same list. isEvaluating stays set for the run and
 * is cleared in finally, even if a lookup throws.
 */
package com.torsario.parsai.cds

internal suspend fun CDSEngine.onEncounterCreation(patient: PatientContext): List<Alert> {
    val alerts = ArrayList<Alert>()
    _state.value = _state.value.copy(isEvaluating = true)
    return try {
        val careGaps = repository.getCareGaps(patient)
        // Care gaps in any status other than OPEN produce no alert.
        for (gap in careGaps.filter { it.status == CareGapStatus.OPEN }) {
            alerts.add(careGapToAlert(gap))
        }
        val dueScreenings = repository.getDueScreenings(patient)
        for (screening in dueScreenings) {
            alerts.add(
                Alert(
                    type = AlertType.SCREENING_DUE,
                    severity = AlertSeverity.INFO,
                    headline = screening.measure.name,
                )
            )
        }
        // Emission starts only after both lookups succeed, so a failure emits nothing.
        for (alert in alerts) {
            emitAlert(alert)
        }
        alerts
    } finally {
        _state.value = _state.value.copy(isEvaluating = false)
    }
}
