/*
 * A dismiss callback that forwards to onDismiss only when the alert is not a hard stop.
 */
package com.torsario.parsai.cds.ui

internal data class DrugAllergyAlertDialogDismissAction(
    val isHardStop: Boolean,
    val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Hard-stop alerts ignore dismiss requests.
        if (!isHardStop) {
            onDismiss()
        }
    }
}
