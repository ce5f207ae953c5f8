/*
 * Shows a slider row for the max tokens setting and sends each new value to the view model as an
 * Int.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

class MaxTokensItem
constructor(private val settings: State<AppSettings>, private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        settingsSliderItem(
            icon = Icons.Default.TextFields,
            title = "Max Tokens",
            value = settings.value.maxTokens.toFloat(),
            onValueChange = { viewModel.setMaxTokens(it.toInt()) },
            valueRange = 256f..8192f,
            steps = 31,
            valueFormatter = { it.toInt().toString() },
        )
    }
}
