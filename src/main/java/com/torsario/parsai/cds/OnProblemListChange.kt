/*
 * Handles a problem-list change: it alerts on care gaps whose measure category matches the
 * problem's category, then adds one INFO best-practice alert for each guideline. It emits all of
 * them and returns them.
 */
package com.torsario.parsai.cds

internal suspend fun CDSEngine.onProblemListChange(problem: Problem): List<Alert> {
    val alerts = ArrayList<Alert>()
    _state.value = _state.value.copy(isEvaluating = true)
    return try {
        val careGaps = repository.getCareGapsForProblem(problem)
        // Gaps from other categories are dropped even though the lookup is made for this problem.
        val relatedGaps = careGaps.filter { it.measure.category == problem.category }
        for (gap in relatedGaps) {
            alerts.add(careGapToAlert(gap))
        }
        // Guideline alerts carry only a title headline, with no body or recommendation set here.
        val guidelines = repository.getGuidelines(problem)
        for (guideline in guidelines) {
            alerts.add(
                Alert(
                    type = AlertType.BEST_PRACTICE,
                    severity = AlertSeverity.INFO,
                    headline = guideline.title,
                )
            )
        }
        for (alert in alerts) {
            emitAlert(alert)
        }
        alerts
    } finally {
        _state.value = _state.value.copy(isEvaluating = false)
    }
}
