/*
 * Passes the chosen learning-language string unchanged to the view model, as a one-argument
 * callback.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.SettingsViewModel

internal class SetLearningLanguageAction(private val viewModel: SettingsViewModel) : (String) -> Unit {
    override fun invoke(language: String) {
        viewModel.setLearningLanguage(language)
    }
}
