/*
 * Closes the diagnosis dialog by clearing the flag that LabOrderScreenLambda6 checks before
 * showing it.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class LabOrderScreenLambda4_1(private val showDiagnosisDialogDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDiagnosisDialogDelegate.value = false
    }
}
