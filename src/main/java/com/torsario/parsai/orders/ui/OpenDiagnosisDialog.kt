/*
 * Callback that opens the diagnosis dialog by setting its shared flag.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class OpenDiagnosisDialog(
    private val showDiagnosisDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDiagnosisDialog.value = true
    }
}
