/*
 * Returns a composable lazy-list item for the badge switch, checked from notificationBadge, whose
 * changes go through BadgeToggleCallback to the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

/**
 * Because settings.value is read inside the lambda, the switch follows the latest AppSettings
 * rather than the value at call time.
 */
internal fun BadgeItem(
    settings: State<AppSettings>,
    viewModel: SettingsViewModel
): @Composable LazyItemScope.() -> Unit = {
    settingsToggleItem(
        icon = Icons.Default.Badge,
        title = "Show Badge",
        subtitle = "Display notification count on app icon",
        checked = settings.value.notificationBadge,
        onCheckedChange = BadgeToggleCallback(viewModel)
    )
}
