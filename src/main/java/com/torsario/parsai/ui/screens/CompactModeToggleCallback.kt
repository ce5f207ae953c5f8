/*
 * Forwards each switch value unchanged to SettingsViewModel.setCompactMode as the (Boolean) ->
 * Unit handler the toggle takes.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class CompactModeToggleCallback(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setCompactMode(value)
    }
}
