/*
 * Clears all history through the view model and then hides the clear-history dialog by setting its
 * shared flag to false.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

import com.torsario.parsai.ui.SettingsViewModel

internal class ClearHistoryAction(
    private val viewModel: SettingsViewModel,
    private val showClearHistoryDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.clearAllHistory()
        showClearHistoryDialog.value = false
    }
}
