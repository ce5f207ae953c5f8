/*
 * Returns a composable lazy-list item for the haptic feedback switch, checked from hapticEnabled,
 * whose changes reach the view model through HapticToggleCallback.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

/**
 * settings.value is read inside the lambda, so the switch state tracks the latest AppSettings each
 * time it composes.
 */
internal fun HapticItem(
    settings: State<AppSettings>,
    viewModel: SettingsViewModel
): @Composable LazyItemScope.() -> Unit = {
    settingsToggleItem(
        icon = Icons.Default.Vibration,
        title = "Haptic Feedback",
        subtitle = "Vibration on interactions",
        checked = settings.value.hapticEnabled,
        onCheckedChange = HapticToggleCallback(viewModel)
    )
}
