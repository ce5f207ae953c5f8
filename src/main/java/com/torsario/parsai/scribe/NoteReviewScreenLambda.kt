/*
 * Passes all eleven arguments straight through to NoteReviewScreen under the same names, adding no
 * state or logic. Callers can wire up the review screen through this single public function.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

@Composable
 fun NoteReviewScreenLambda(
    uiState: ScribeEnhancedUiState,
    onTabSelected: (Int) -> Unit,
    onStartEditing: () -> Unit,
    onUpdateNote: (String) -> Unit,
    onSaveNote: () -> Unit,
    onCancelEditing: () -> Unit,
    onFinalize: () -> Unit,
    onNewSession: () -> Unit,
    onToggleIcdCode: (String) -> Unit,
    onToggleCptCode: (String) -> Unit,
    onCopyNote: () -> Unit,
) {
    // Each callback is handed over unwrapped, so whatever the caller supplies runs unchanged when
    // the screen triggers it.
    NoteReviewScreen(
        uiState = uiState,
        onTabSelected = onTabSelected,
        onStartEditing = onStartEditing,
        onUpdateNote = onUpdateNote,
        onSaveNote = onSaveNote,
        onCancelEditing = onCancelEditing,
        onFinalize = onFinalize,
        onNewSession = onNewSession,
        onToggleIcdCode = onToggleIcdCode,
        onToggleCptCode = onToggleCptCode,
        onCopyNote = onCopyNote,
    )
}
