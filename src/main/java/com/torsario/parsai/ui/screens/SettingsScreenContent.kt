/*
 * Holds the three navigation callbacks and the view model. When invoked as a composable, it
 * renders SettingsScreen with them.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composable

import com.torsario.parsai.ui.SettingsViewModel

internal class SettingsScreenContent(
    private val onNavigateBack: () -> Unit,
    private val onNavigateToLanguageLearning: () -> Unit,
    private val onNavigateToNotifications: () -> Unit,
    private val viewModel: SettingsViewModel
) {

    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match the order of
        // SettingsScreen's parameters.
        SettingsScreen(onNavigateBack, onNavigateToLanguageLearning, onNavigateToNotifications, viewModel)
    }
}
