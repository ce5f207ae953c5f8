/*
 * Calls onDismiss on invoke, and does nothing when isHardStop is true.
 */
package com.torsario.parsai.cds.ui

internal class DrugInteractionDismissAction(
    private val isHardStop: Boolean,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!isHardStop) onDismiss()
    }
}
