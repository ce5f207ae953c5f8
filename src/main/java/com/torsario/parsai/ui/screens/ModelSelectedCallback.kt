/*
 * Forwards a chosen model name unchanged to the settings view model's setSelectedModel method.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class ModelSelectedCallback(
    private val viewModel: SettingsViewModel
) : (String) -> Unit {
    override fun invoke(model: String) {
        viewModel.setSelectedModel(model)
    }
}
