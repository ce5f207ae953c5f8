/*
 * Wraps SettingsViewModel.setLocalProcessing as a (Boolean) -> Unit handler that passes each value
 * straight through.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class LocalProcessingToggleCallback(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setLocalProcessing(value)
    }
}
