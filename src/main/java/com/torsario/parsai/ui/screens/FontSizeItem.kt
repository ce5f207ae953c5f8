/*
 * Returns a composable lazy-list item with a font size slider bounded to 0.8..1.5, labelled by
 * FontSizeFormatter and reporting moves through FontSizeChangeCallback.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FormatSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

/**
 * With FontSizeFormatter the bounds read as 80% and 150%, and a stored 1.0 shows as 100%.
 */
internal fun FontSizeItem(
    settings: State<AppSettings>,
    viewModel: SettingsViewModel
): @Composable LazyItemScope.() -> Unit = {
    settingsSliderItem(
        icon = Icons.Default.FormatSize,
        title = "Font Size",
        value = settings.value.fontSize,
        onValueChange = FontSizeChangeCallback(viewModel),
        valueRange = 0.8f..1.5f,
        valueFormatter = FontSizeFormatter
    )
}
