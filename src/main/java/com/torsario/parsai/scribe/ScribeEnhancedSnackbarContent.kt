/*
 * Hosts the snackbars of the given state, such as the copy confirmation from
 * CopyNoteToClipboardAction.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ScribeEnhancedSnackbarContent(private val snackbarHostState: SnackbarHostState) {
    @Composable
    operator fun invoke() {
        SnackbarHost(hostState = snackbarHostState)
    }
}
