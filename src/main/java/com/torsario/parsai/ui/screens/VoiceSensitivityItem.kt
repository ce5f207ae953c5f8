/*
 * Shows a slider row for voice sensitivity, stored as a fraction from 0 to 1 and shown as a
 * percent.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class VoiceSensitivityItem
    constructor(private val settings: State<AppSettings>, private val viewModel: SettingsViewModel) {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            settingsSliderItem(
                icon = Icons.Default.Mic,
                title = "Voice Sensitivity",
                value = settings.value.voiceSensitivity,
                onValueChange = { viewModel.setVoiceSensitivity(it) },
                valueRange = 0f..1f,
                valueFormatter = PercentFormatter,
            )
        }
    }
