/*
 * Hides the witness dialog by setting its shared visibility state back to false.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class HideWitnessDialogAction(
    private val showWitnessDialog: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        showWitnessDialog.value = false
    }
}
