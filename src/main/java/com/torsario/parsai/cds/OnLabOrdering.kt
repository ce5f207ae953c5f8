/*
 * Evaluates a lab order: it adds a duplicate alert when the repository reports one, appends rule
 * results, emits everything and returns it. isEvaluating is cleared in finally.
 */
package com.torsario.parsai.cds

internal suspend fun CDSEngine.onLabOrdering(order: LabOrder): List<Alert> {
    val alerts = ArrayList<Alert>()
    _state.value = _state.value.copy(isEvaluating = true)
    return try {
        val duplicateCheck = repository.checkDuplicateOrders(order)
        if (duplicateCheck != null) {
            alerts.add(createDuplicateAlertFromCheck(duplicateCheck))
        }
        alerts.addAll(evaluateRules())
        for (alert in alerts) {
            emitAlert(alert)
        }
        alerts
    } finally {
        _state.value = _state.value.copy(isEvaluating = false)
    }
}
