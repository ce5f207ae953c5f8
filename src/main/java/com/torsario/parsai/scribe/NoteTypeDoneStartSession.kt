/*
 * Callback for confirming the note type dialog: it closes the dialog, then starts a view model
 * session with the note type currently held in selectedNoteType.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

/**
 * ScribeScreen lambda #7
 */
class NoteTypeDoneStartSession(val viewModel: ScribeViewModel, val showNoteTypeDialog: MutableState<Boolean>, val selectedNoteType: MutableState<ScribeNoteType>) : () -> Unit {
    override operator fun invoke() { showNoteTypeDialog.value = false
        viewModel.startSession(noteType = selectedNoteType.value) }
}
