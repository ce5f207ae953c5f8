/*
 * Renders the AI mode selector as a lazy list item. It shows the mode read from the settings state
 * and sends each chosen mode to the view model. Because the value is read inside the composable,
 * the item recomposes when that state changes.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class SettingsAiModeItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        aiModeSelector(
            currentMode = settings.value.aiMode,
            onModeChange = { viewModel.setAIMode(it) }
        )
    }
}
