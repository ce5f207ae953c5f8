/*
 * Shows text-to-speech as a toggle row in a lazy list item. The settings state drives both the
 * switch and its subtitle, and each change is sent to the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class TtsItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Subtitle and checked both read ttsEnabled, so when it is on the row shows "Responses
            // will be spoken" and when it is off it shows "Text only".
            settingsToggleItem(
                icon = Icons.AutoMirrored.Filled.VolumeUp,
                title = "Text-to-Speech",
                subtitle = if (settings.value.ttsEnabled) "Responses will be spoken" else "Text only",
                checked = settings.value.ttsEnabled,
                onCheckedChange = viewModel::setTtsEnabled
            )
        }
    }
}
