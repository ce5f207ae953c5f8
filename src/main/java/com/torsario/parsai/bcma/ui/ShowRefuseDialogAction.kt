/*
 * Shows the refuse dialog by setting the shared state flag that controls it.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class ShowRefuseDialogAction(
    private val showRefuseDialog: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        showRefuseDialog.value = true
    }
}
