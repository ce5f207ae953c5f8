/*
 * Copies the current state's formattedNote to the clipboard, then shows a confirmation snackbar.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyNoteToClipboardAction(
    private val clipboardManager: ClipboardManager,
    private val scope: CoroutineScope,
    private val uiState: State<ScribeEnhancedUiState>,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The note is read from uiState on each call, so the latest state is copied.
        clipboardManager.setText(AnnotatedString(uiState.value.formattedNote))
        // showSnackbar suspends until the snackbar is dismissed, so it is launched here to keep
        // invoke non-suspending.
        scope.launch {
            snackbarHostState.showSnackbar("Note copied to clipboard")
        }
    }
}
