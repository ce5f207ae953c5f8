/*
 * Wraps the NoteScreen call as a composable object; invoking it passes the held UI state and all
 * six callbacks to NoteScreen in constructor order.
 */
package com.torsario.parsai.scribe


internal class NoteScreenRecompose(
    private val uiState: ScribeUiState,
    private val onStartEditing: () -> Unit,
    private val onUpdateNote: (String) -> Unit,
    private val onSaveNote: () -> Unit,
    private val onCancelEditing: () -> Unit,
    private val onFinalize: () -> Unit,
    private val onNewSession: () -> Unit,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        NoteScreen(uiState, onStartEditing, onUpdateNote, onSaveNote, onCancelEditing, onFinalize, onNewSession)
    }
}
