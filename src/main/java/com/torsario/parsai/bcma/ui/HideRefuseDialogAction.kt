/*
 * Hides the refuse dialog by clearing the shared state flag that controls it.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class HideRefuseDialogAction(
    private val showRefuseDialog: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        showRefuseDialog.value = false
    }
}
