/*
 * Passes a memory on/off value unchanged to the view model, as a one-argument callback.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

private class SetMemoryEnabledAction(private val viewModel: SettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.setMemoryEnabled(enabled)
    }
}
