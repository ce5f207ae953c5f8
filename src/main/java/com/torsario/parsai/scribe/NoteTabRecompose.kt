/*
 * Calls NoteTab inside the held ColumnScope so that NoteTab's column receiver is available. The UI
 * state and the four editing callbacks are passed through unchanged.
 */
package com.torsario.parsai.scribe


internal class NoteTabRecompose(
    private val thisNoteTab: androidx.compose.foundation.layout.ColumnScope,
    private val uiState: ScribeUiState,
    private val onStartEditing: () -> Unit,
    private val onUpdateNote: (String) -> Unit,
    private val onSaveNote: () -> Unit,
    private val onCancelEditing: () -> Unit,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        with(thisNoteTab) { NoteTab(uiState, onStartEditing, onUpdateNote, onSaveNote, onCancelEditing) }
    }
}
