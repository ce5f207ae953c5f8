/*
 * Dismisses the sort dialog by writing false into its shared visibility state.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

class HideSortDialog(
    private val showSortDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSortDialog.value = false
    }
}
