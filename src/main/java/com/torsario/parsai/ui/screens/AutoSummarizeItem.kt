/*
 * Renders a toggle row for the autoSummarize setting, reading its state from the shared settings
 * and sending each change to the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Summarize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class AutoSummarizeItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        settingsToggleItem(
            icon = Icons.Default.Summarize,
            title = "Auto-Summarize",
            subtitle = "Summarize long conversations",
            checked = settings.value.autoSummarize,
            onCheckedChange = { viewModel.setAutoSummarize(it) }
        )
    }
}
