/*
 * Renders the context window slider, mapping the integer setting to a float and back.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class ContextWindowItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        settingsSliderItem(
            icon = Icons.Default.History,
            title = "Context Window",
            value = settings.value.contextWindow.toFloat(),
            onValueChange = { viewModel.setContextWindow(it.toInt()) },
            valueRange = 5f..100f,
            steps = 18,
            valueLabel = { "${it.toInt()} messages" }
        )
    }
}
