/*
 * Shows the auto-backup switch in a settings list. Its checked state comes from the shared
 * settings State, and each flip is passed straight to the view model's setAutoBackup.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class AutoBackupItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Compose tracks the read of settings.value here, so the switch redraws when the settings
        // State changes. The item keeps no copy of its own, so a flip shows only once the settings
        // value changes.
        settingsToggleItem(
            icon = Icons.Default.Backup,
            title = "Auto Backup",
            description = "Backup conversations locally",
            checked = settings.value.autoBackup,
            onCheckedChange = viewModel::setAutoBackup
        )
    }
}
