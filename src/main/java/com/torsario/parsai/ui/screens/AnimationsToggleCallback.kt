/*
 * Adapts SettingsViewModel.setAnimationsEnabled to the (Boolean) -> Unit handler a toggle item
 * takes.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class AnimationsToggleCallback(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setAnimationsEnabled(value)
    }
}
