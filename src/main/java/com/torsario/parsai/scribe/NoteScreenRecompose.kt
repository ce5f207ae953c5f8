package com.torsario.parsai.scribe

import androidx.compose.runtime.Composer

/**
 * Composable body that forwards its captured arguments to NoteScreen unchanged, so the screen can
 * be re-invoked with the same inputs.
 */
internal class NoteScreenRecompose(
    private val uiState: ScribeUiState,
    private val onStartEditing: () -> Unit,
    private val onUpdateNote: (String) -> Unit,
    private val onSaveNote: () -> Unit,
    private val onCancelEditing: () -> Unit,
    private val onFinalize: () -> Unit,
    private val onNewSession: () -> Unit,
) : (Composer?, Int) -> Unit {
    @Suppress("NAME_SHADOWING")
    override fun invoke(
        `$composer`: androidx.compose.runtime.Composer?,
        `$changed`: Int,
    ) {
        NoteScreen(uiState, onStartEditing, onUpdateNote, onSaveNote, onCancelEditing, onFinalize, onNewSession)
    }
}
