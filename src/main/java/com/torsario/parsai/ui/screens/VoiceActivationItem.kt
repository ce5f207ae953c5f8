/*
 * Shows a switch row that turns voice activation on or off and names the stored wake word in its
 * subtitle.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class VoiceActivationItem
constructor(private val settings: State<AppSettings>, private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        settingsToggleItem(
            icon = Icons.Default.Campaign,
            title = "Voice Activation",
            subtitle = "Use wake word \"${settings.value.wakeWord}\"",
            checked = settings.value.voiceActivation,
            onCheckedChange = { viewModel.setVoiceActivation(it) },
        )
    }
}
