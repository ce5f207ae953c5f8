/*
 * Closes the model dialog by setting its shared visibility flag to false.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

internal class ModelDialogDismiss(
    private val showModelDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showModelDialog.value = false
    }
}
