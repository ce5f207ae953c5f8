/*
 * Builds the top app bar, handing each slot to a helper built from the same state: the title from
 * uiState, the back icon from onNavigateBack, and the actions from uiState and both dialog flags.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * ScribeScreen lambda #3
 */
class ScribeScreenTopBar(val uiState: State<ScribeUiState>, val onNavigateBack: () -> Unit, val showHistorySheet: MutableState<Boolean>, val showExportDialog: MutableState<Boolean>) {
    /**
     * TopAppBar is experimental in Material 3, so using it needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() { TopAppBar(
        title = { ScribeScreenTitle(uiState)() },
        navigationIcon = { ScribeScreenNavigationIcon(onNavigateBack)() },
        actions = { ScribeScreenActions(uiState, showHistorySheet, showExportDialog)(this) }
    ) }
}
