/*
 * Shows the local processing switch. It reads localProcessing from the shared settings State and
 * passes each new checked value to the view model's setLocalProcessing.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class LocalProcessingItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The checked value is read fresh from the settings State on each composition. A toggle
        // therefore appears only after setLocalProcessing causes the settings State to hold a new
        // value.
        settingsToggleItem(
            icon = Icons.Default.PhoneAndroid,
            title = "Local Processing",
            description = "Process data on device when possible",
            checked = settings.value.localProcessing,
            onCheckedChange = viewModel::setLocalProcessing
        )
    }
}
