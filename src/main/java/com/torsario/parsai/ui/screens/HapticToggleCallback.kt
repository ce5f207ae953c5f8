/*
 * Forwards each switch value unchanged to SettingsViewModel.setHapticEnabled as a (Boolean) ->
 * Unit handler.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class HapticToggleCallback(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setHapticEnabled(value)
    }
}
