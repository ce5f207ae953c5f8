package com.torsario.parsai.scribe

import androidx.compose.runtime.Composer

/**
 * Forwards the column scope and the editing callbacks to NoteTab, keeping the argument order
 * NoteTab expects.
 */
internal class NoteTabRecompose(
    private val thisNoteTab: androidx.compose.foundation.layout.ColumnScope,
    private val uiState: ScribeUiState,
    private val onStartEditing: () -> Unit,
    private val onUpdateNote: (String) -> Unit,
    private val onSaveNote: () -> Unit,
    private val onCancelEditing: () -> Unit,
) : (Composer?, Int) -> Unit {
    @Suppress("NAME_SHADOWING")
    override fun invoke(
        `$composer`: androidx.compose.runtime.Composer?,
        `$changed`: Int,
    ) {
        NoteTab(thisNoteTab, uiState, onStartEditing, onUpdateNote, onSaveNote, onCancelEditing)
    }
}
