package com.torsario.parsai.cds.ui

import com.torsario.parsai.cds.Alert
import com.torsario.parsai.cds.AlertSeverity

/**
 * Dismiss request handler of the CDS alert dialog.
 */
class CDSAlertDialogDismissAction(
    private val alert: Alert,
    private val onDismiss: () -> Unit
) {
    /**
     * For a HARD_STOP alert a dismiss request does nothing, so the dialog stays open.
     */
    operator fun invoke() {
        // HARD_STOP alerts cannot be dismissed this way
        if (alert.severity != AlertSeverity.HARD_STOP) {
            // Any other severity hands the dismiss request straight to the caller.
            onDismiss()
        }
    }
}
