/*
 * Composable slot that displays snackbars queued on the given SnackbarHostState through a Material
 * 3 SnackbarHost.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * ScribeScreen lambda #4
 */
class ScribeScreenSnackbarHost(val snackbarHostState: SnackbarHostState) {
    @Composable
    operator fun invoke() { SnackbarHost(hostState = snackbarHostState) }
}
