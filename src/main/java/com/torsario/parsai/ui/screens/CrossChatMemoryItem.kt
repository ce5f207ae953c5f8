/*
 * Renders a toggle row for the crossChatMemory setting; it shows the current value from the shared
 * settings State and forwards each switch change to the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class CrossChatMemoryItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        settingsToggleItem(
            icon = Icons.Default.Share,
            title = "Cross-Chat Memory",
            subtitle = "Share knowledge between chats",
            checked = settings.value.crossChatMemory,
            onCheckedChange = { viewModel.setCrossChatMemory(it) }
        )
    }
}
