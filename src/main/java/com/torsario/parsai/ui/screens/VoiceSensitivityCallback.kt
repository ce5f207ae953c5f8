/*
 * Lets the view model stand in as a plain (Float) -> Unit function, passing each sensitivity value
 * unchanged to setVoiceSensitivity.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class VoiceSensitivityCallback(
    private val viewModel: SettingsViewModel
) : (Float) -> Unit {

    override fun invoke(sensitivity: Float) {
        viewModel.setVoiceSensitivity(sensitivity)
    }
}
