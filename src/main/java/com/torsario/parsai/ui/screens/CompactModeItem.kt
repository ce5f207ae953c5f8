/*
 * Returns a composable lazy-list item for the compact mode switch, checked from compactMode, with
 * changes reaching the view model via CompactModeToggleCallback.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewCompact
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

/**
 * The item lambda, not this function, reads settings.value, so each composition reflects the
 * current compactMode.
 */
internal fun CompactModeItem(
    settings: State<AppSettings>,
    viewModel: SettingsViewModel
): @Composable LazyItemScope.() -> Unit = {
    settingsToggleItem(
        icon = Icons.Default.ViewCompact,
        title = "Compact Mode",
        subtitle = "Reduce spacing and padding",
        checked = settings.value.compactMode,
        onCheckedChange = CompactModeToggleCallback(viewModel)
    )
}
