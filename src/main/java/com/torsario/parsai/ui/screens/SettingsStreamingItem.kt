/*
 * Renders the streaming on/off toggle as a lazy list item. The switch shows
 * settings.value.streamingEnabled, and each toggle goes to the view model instead of changing any
 * local state. The displayed value therefore changes only when the settings state itself changes,
 * and reading that state here makes the item recompose when it does.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stream
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class SettingsStreamingItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        settingsToggleItem(
            icon = Icons.Default.Stream,
            title = "Streaming Responses",
            subtitle = "Show text as it's generated",
            checked = settings.value.streamingEnabled,
            onCheckedChange = { viewModel.setStreamingEnabled(it) }
        )
    }
}
