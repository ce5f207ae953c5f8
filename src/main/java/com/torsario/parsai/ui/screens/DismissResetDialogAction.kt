/*
 * Closes the reset dialog only, by writing false to its visibility state.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissResetDialogAction(private val showResetDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showResetDialog.value = false
    }
}
