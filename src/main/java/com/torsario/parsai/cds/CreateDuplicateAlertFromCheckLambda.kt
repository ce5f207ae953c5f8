/*
 * Builds a duplicate-order alert from a check result, with cancel and acknowledge as its actions.
 */
package com.torsario.parsai.cds

internal fun createDuplicateAlertFromCheck(check: DuplicateCheckResult): Alert {
    // The headline follows matchLevel rather than severity; any level other than CRITICAL or
    // WARNING gets the generic wording.
    val headline = when (check.matchLevel) {
        AlertSeverity.CRITICAL -> "Duplicate Order"
        AlertSeverity.WARNING -> "Therapeutic Duplication"
        else -> "Similar Order Exists"
    }
    return Alert(
        type = AlertType.DUPLICATE_ORDER,
        severity = check.severity,
        headline = headline,
        body = "Existing: " + check.existingOrders.joinToString { order -> order.orderCode },
        recommendation = "Review existing orders.",
        actions = listOf(AlertAction.CANCEL, AlertAction.ACKNOWLEDGE),
    )
}
