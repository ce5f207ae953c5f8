/*
 * Closes the clear-history dialog only, by writing false to its shared visibility state.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissClearHistoryDialogAction(private val showClearHistoryDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showClearHistoryDialog.value = false
    }
}
