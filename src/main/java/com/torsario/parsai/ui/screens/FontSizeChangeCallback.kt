/*
 * Passes each slider value unchanged to SettingsViewModel.setFontSize, as the (Float) -> Unit
 * handler the font size slider takes.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class FontSizeChangeCallback(
    private val viewModel: SettingsViewModel
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        viewModel.setFontSize(value)
    }
}
