/*
 * Shows the daily goal setting as a slider row in a lazy list item, reading the shared settings
 * state and saving changes through the view model.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.ui.SettingsViewModel

internal class DailyGoalItem(
    private val settings: State<AppSettings>,
    private val viewModel: SettingsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The slider works in floats, so each new value is truncated by toInt before it is
            // saved and labelled; for example, 24.7 becomes 24 and reads as 24 XP.
            settingsSliderItem(
                icon = Icons.Default.Flag,
                title = "Daily Goal",
                value = settings.value.dailyGoal.toFloat(),
                onValueChange = { viewModel.setDailyGoal(it.toInt()) },
                valueRange = 5f..50f,
                steps = 8,
                valueLabel = { "${it.toInt()} XP" }
            )
        }
    }
}
