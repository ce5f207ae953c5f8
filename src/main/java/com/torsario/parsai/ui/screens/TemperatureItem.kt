/*
 * Shows a slider row for temperature over 0 to 2 and writes each moved value straight to the view
 * model as a Float.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class TemperatureItem
constructor(private val settings: State<AppSettings>, private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        settingsSliderItem(
            icon = Icons.Default.Thermostat,
            title = "Temperature",
            value = settings.value.temperature,
            onValueChange = { viewModel.setTemperature(it) },
            valueRange = 0f..2f,
            valueFormatter = { "%.1f".format(it) },
            description = "Lower = focused, Higher = creative",
        )
    }
}
