/*
 * Runs the checks for a medication order in a fixed sequence: interactions, allergy, dose,
 * duplicates, then rules. It emits the combined alerts and returns them. isEvaluating brackets the
 * run and is reset in finally.
 */
package com.torsario.parsai.cds

import java.time.LocalDateTime

internal suspend fun CDSEngine.onMedicationOrdering(order: MedicationOrder): List<Alert> {
    val alerts = ArrayList<Alert>()
    _state.value = _state.value.copy(isEvaluating = true)
    return try {
        val interactions = repository.checkDrugInteractions(order)
        alerts.addAll(interactions.map { interactionToAlert(it) })
        val allergyCheck = repository.checkAllergies(order)
        // The allergy and dose builders may yield null, which adds nothing to the list.
        buildAllergyAlert(allergyCheck)?.let { alerts.add(it) }
        val doseCheck = repository.checkDose(order)
        buildDoseAlert(doseCheck)?.let { alerts.add(it) }
        val duplicateCheck = repository.checkDuplicateOrders(order)
        if (duplicateCheck != null) {
            alerts.add(createDuplicateAlertFromCheck(duplicateCheck))
        }
        alerts.addAll(evaluateRules())
        for (alert in alerts) {
            emitAlert(alert)
        }
        // The counters update only after a successful run; a throw leaves alertCount and
        // lastEvaluatedAt unchanged.
        _state.value = _state.value.copy(
            alertCount = _state.value.alertCount + alerts.size,
            lastEvaluatedAt = LocalDateTime.now(),
        )
        alerts
    } finally {
        _state.value = _state.value.copy(isEvaluating = false)
    }
}
