/*
 * Dismisses the filter dialog by writing false into its shared visibility state.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

class HideFilterDialog(
    private val showFilterDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showFilterDialog.value = false
    }
}
