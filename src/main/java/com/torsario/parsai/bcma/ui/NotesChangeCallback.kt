/*
 * Copies each edited notes value into the shared state that the administer callbacks read.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class NotesChangeCallback(
    private val notes: MutableState<String>,
) : (String) -> Unit {

    override operator fun invoke(value: String) {
        notes.value = value
    }
}
