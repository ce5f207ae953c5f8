/*
 * Shows a slider for TTS speed. It reads ttsSpeed from the shared settings State and passes each
 * moved value to the view model's setTtsSpeed.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Speed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class TtsSpeedItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The range runs from 0.5 to 2. The label multiplies by 100 and truncates, so 0.5 gives
        // "50%", 2 gives "200%", and 1.237 gives 123.7, shown as "123%".
        settingsSliderItem(
            icon = Icons.Default.Speed,
            title = "TTS Speed",
            value = settings.value.ttsSpeed,
            onValueChange = viewModel::setTtsSpeed,
            valueRange = 0.5f..2f,
            steps = 0,
            valueText = { "${(it * 100).toInt()}%" }
        )
    }
}
