/*
 * Callback that stores a chosen note type in shared state, which is read later when a session
 * starts.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

/**
 * ScribeScreen lambda #6 1
 */
class SelectNoteType(val selectedNoteType: MutableState<ScribeNoteType>) : (ScribeNoteType) -> Unit {
    override operator fun invoke(value: ScribeNoteType) { selectedNoteType.value = value }
}
