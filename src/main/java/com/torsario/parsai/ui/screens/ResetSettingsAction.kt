/*
 * Resets all settings through the view model and then closes the reset dialog; the flag is set to
 * false only after the reset call returns.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

import com.torsario.parsai.ui.SettingsViewModel

internal class ResetSettingsAction(
    private val viewModel: SettingsViewModel,
    private val showResetDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.resetAllSettings()
        showResetDialog.value = false
    }
}
