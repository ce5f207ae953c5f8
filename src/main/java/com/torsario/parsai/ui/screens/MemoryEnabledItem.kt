/*
 * Renders a toggle row for the memoryEnabled setting, reading its checked value from the shared
 * settings State and passing each change to the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class MemoryEnabledItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        settingsToggleItem(
            icon = Icons.Default.SaveAlt,
            title = "Memory Enabled",
            subtitle = "Remember conversation context",
            checked = settings.value.memoryEnabled,
            onCheckedChange = { viewModel.setMemoryEnabled(it) }
        )
    }
}
