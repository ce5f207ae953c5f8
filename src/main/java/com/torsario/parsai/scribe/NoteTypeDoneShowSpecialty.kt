/*
 * Invoking an instance hides the note-type dialog, then shows the specialty dialog on the view
 * model.
 */
package com.torsario.parsai.scribe

internal class NoteTypeDoneShowSpecialty(
    val viewModel: ScribeEnhancedViewModel,
)

internal operator fun NoteTypeDoneShowSpecialty.invoke() {
    viewModel.showNoteTypeDialog(false)
    viewModel.showSpecialtyDialog(true)
}
