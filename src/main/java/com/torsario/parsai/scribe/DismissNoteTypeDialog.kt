/*
 * Callback that closes the note type dialog by setting its shared visibility flag false.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

/**
 * ScribeScreen lambda #8 1
 */
class DismissNoteTypeDialog(val showNoteTypeDialog: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() { showNoteTypeDialog.value = false }
}
