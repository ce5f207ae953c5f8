/*
 * Returns a composable lazy-list item showing the animations switch, checked from
 * animationsEnabled, whose changes reach the view model through AnimationsToggleCallback.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Animation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

/**
 * settings.value is read inside the returned lambda, not when AnimationsItem is called, so each
 * composition shows the current flag.
 */
internal fun AnimationsItem(
    settings: State<AppSettings>,
    viewModel: SettingsViewModel
): @Composable LazyItemScope.() -> Unit = {
    settingsToggleItem(
        icon = Icons.Default.Animation,
        title = "Animations",
        subtitle = "Enable UI animations",
        checked = settings.value.animationsEnabled,
        onCheckedChange = AnimationsToggleCallback(viewModel)
    )
}
