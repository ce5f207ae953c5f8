/*
 * Opens the hold dialog by setting its shared visibility flag to true.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class ShowHoldDialogAction(
    private val showHoldDialog: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        showHoldDialog.value = true
    }
}
