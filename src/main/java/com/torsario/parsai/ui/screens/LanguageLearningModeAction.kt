/*
 * A click handler usable as a plain () -> Unit that may switch the AI mode to language learning
 * and then always calls the language learning navigation callback.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.State
import com.torsario.parsai.data.AIMode
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class LanguageLearningModeAction(
    private val viewModel: SettingsViewModel,
    private val onNavigateToLanguageLearning: () -> Unit,
    private val settings: State<AppSettings>
) : () -> Unit {
    override fun invoke() {
        // Switch to language learning unless the current mode already covers it
        if (settings.value.aiMode != AIMode.LANGUAGE_LEARNING && settings.value.aiMode != AIMode.COMPREHENSIVE) {
            viewModel.setAIMode(AIMode.LANGUAGE_LEARNING)
        }
        // Runs whether or not the mode was changed.
        onNavigateToLanguageLearning()
    }
}
