/*
 * Shows voice practice as a toggle row in a lazy list item. The subtitle is fixed, the checked
 * state is read from the settings state, and changes are saved through the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class VoicePracticeItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Reading settings.value here makes the row recompose when the voicePractice flag
            // changes.
            settingsToggleItem(
                icon = Icons.Default.RecordVoiceOver,
                title = "Voice Practice",
                subtitle = "Practice speaking with AI",
                checked = settings.value.voicePractice,
                onCheckedChange = viewModel::setVoicePractice
            )
        }
    }
}
