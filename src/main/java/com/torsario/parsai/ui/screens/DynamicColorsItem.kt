/*
 * Returns a composable lazy-list item for the dynamic colors switch, checked from dynamicColors,
 * whose change handler is DynamicColorsSetter built around the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

/**
 * The subtitle only names the Android version; this item applies no version check itself, and
 * settings.value is read anew on each run of the lambda.
 */
internal fun DynamicColorsItem(
    settings: State<AppSettings>,
    viewModel: SettingsViewModel
): @Composable LazyItemScope.() -> Unit = {
    settingsToggleItem(
        icon = Icons.Default.ColorLens,
        title = "Dynamic Colors",
        subtitle = "Use wallpaper-based colors (Android 12+)",
        checked = settings.value.dynamicColors,
        onCheckedChange = DynamicColorsSetter(viewModel)
    )
}
