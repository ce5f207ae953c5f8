/*
 * Passes the selected note type and the select, confirm and dismiss callbacks unchanged to
 * NoteTypeSelectionDialog.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

@Composable internal fun NoteTypeSelectionDialogRecompose(selectedType: EnhancedNoteType, onTypeSelected: (EnhancedNoteType) -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    NoteTypeSelectionDialog(selectedType, onTypeSelected, onConfirm, onDismiss)
}
