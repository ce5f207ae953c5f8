/*
 * Closes the hold dialog by setting its shared visibility flag to false.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class HideHoldDialogAction(
    private val showHoldDialog: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        showHoldDialog.value = false
    }
}
