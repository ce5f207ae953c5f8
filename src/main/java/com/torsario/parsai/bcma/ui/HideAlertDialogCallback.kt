/*
 * Invoking it writes false to the dialog's shared visibility state, with the same effect as the
 * dismiss button.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

/** Hides the alert dialog. */
private class HideAlertDialogCallback(
    private val showAlertDialog: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        showAlertDialog.value = false
    }
}
