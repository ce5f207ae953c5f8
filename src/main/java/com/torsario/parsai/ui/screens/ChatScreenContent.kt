/*
 * Builds a composable lambda that draws ChatScreen with the captured view model and both
 * navigation callbacks.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composable
import com.torsario.parsai.ui.ChatViewModel

private fun chatScreenContent(
    viewModel: ChatViewModel,
    onNavigateToSettings: () -> Unit,
    onNavigateToHistory: () -> Unit
): @Composable () -> Unit = { ChatScreen(viewModel, onNavigateToSettings, onNavigateToHistory) }
