/*
 * Forwards a chosen language string unchanged to the settings view model's setLanguage method.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class LanguageSelectedCallback(
    private val viewModel: SettingsViewModel
) : (String) -> Unit {
    override fun invoke(lang: String) {
        viewModel.setLanguage(lang)
    }
}
