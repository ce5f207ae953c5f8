/*
 * A no-argument click action that passes its fixed note type to onTypeSelected.
 */
package com.torsario.parsai.scribe

internal class NoteTypeSelectActionAlt(
    private val onTypeSelected: (ScribeNoteType) -> Unit,
    private val type: ScribeNoteType,
) : () -> Unit {
    @Suppress("NAME_SHADOWING")
    override fun invoke() {
        onTypeSelected(type)
    }
}
