/*
 * Calling an instance like a function hides the note-type dialog on its view model.
 */
package com.torsario.parsai.scribe

internal class NoteTypeDismissAction(
    val viewModel: ScribeEnhancedViewModel,
)

internal operator fun NoteTypeDismissAction.invoke() {
    viewModel.showNoteTypeDialog(false)
}
