/*
 * Scans the alert list once and raises the shared dialog flag on any urgent alert.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsario.parsai.bcma.AlertSeverity
import com.torsario.parsai.bcma.AllergyAlert
import com.torsario.parsai.bcma.BcmaAlert
import com.torsario.parsai.bcma.DrugInteraction
import com.torsario.parsai.bcma.HighAlertMedication

// Opens the alert dialog as soon as one alert is high severity or a high-alert medication.
internal suspend fun checkHighSeverityAlerts(
    alerts: State<List<BcmaAlert>>,
    showAlertDialog: MutableState<Boolean>
) {
    // Stops at the first match; HighAlertMedication always counts, unlisted alert types never do,
    // and an empty list yields false.
    val hasHigh = alerts.value.any { alert ->
        when (alert) {
            is AllergyAlert -> alert.severity == AlertSeverity.HIGH
            is DrugInteraction -> alert.severity == AlertSeverity.HIGH
            is HighAlertMedication -> true
            else -> false
        }
    }
    // Only raises the flag, so an earlier true stays set.
    if (hasHigh) showAlertDialog.value = true
}
