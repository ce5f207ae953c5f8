package com.torsario.parsai.scribe

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

/**
 * Shows the current error in a snackbar, then clears it.
 */
internal suspend fun ShowErrorSnackbar(
    uiState: State<ScribeUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: ScribeViewModel
) {
    // Snapshot of the error taken once; a later error is only shown on the next call.
    val error = uiState.value.error
    if (error != null) {
        // Suspends until the snackbar is dismissed or times out, so the error is cleared only
        // afterwards.
        snackbarHostState.showSnackbar(error)
        viewModel.clearError()
    }
}
