/*
 * Shows the cloud sync switch. It reads syncEnabled from the shared settings State and passes each
 * flip to the view model's setSyncEnabled.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class CloudSyncItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {


    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading settings.value inside the composable makes Compose redraw the switch when
        // settings change. Nothing is stored locally, so the view model's update alone decides
        // what the switch shows next.
        settingsToggleItem(
            icon = Icons.Default.Sync,
            title = "Cloud Sync",
            description = "Sync settings across devices",
            checked = settings.value.syncEnabled,
            onCheckedChange = viewModel::setSyncEnabled
        )
    }
}
