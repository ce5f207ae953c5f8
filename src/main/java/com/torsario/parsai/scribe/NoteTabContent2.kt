/*
 * Holds the note tab's state and five callbacks, so a caller can render the tab later by invoking
 * this object, which forwards each value unchanged to NoteTab.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal class NoteTabContent2(
    val uiState: ScribeEnhancedUiState,
    val onStartEditing: () -> Unit,
    val onUpdateNote: (String) -> Unit,
    val onSaveNote: () -> Unit,
    val onCancelEditing: () -> Unit,
    val onCopyNote: () -> Unit

) {
    @Composable
    operator fun invoke() {
        NoteTab(
            uiState = uiState,
            onStartEditing = onStartEditing,
            onUpdateNote = onUpdateNote,
            onSaveNote = onSaveNote,
            onCancelEditing = onCancelEditing,
            onCopyNote = onCopyNote
        )
    }
}
