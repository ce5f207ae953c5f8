/*
 * Shows the auto-play TTS switch. It reads autoPlayTts from the shared settings State and passes
 * each flip to the view model's setAutoPlayTts.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class AutoPlayTtsItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The switch shows only what settings.value holds. A flip becomes visible after
        // setAutoPlayTts leads to a new settings value, and Compose recomposes because the State
        // is read inside this composable.
        settingsToggleItem(
            icon = Icons.Default.PlayCircle,
            title = "Auto-Play TTS",
            description = "Automatically speak responses",
            checked = settings.value.autoPlayTts,
            onCheckedChange = viewModel::setAutoPlayTts
        )
    }
}
