/*
 * Passes each edited note text to the view model's updateEditedNote unchanged.
 */
package com.torsario.parsai.scribe

class UpdateEditedNoteAction(private val viewModel: ScribeEnhancedViewModel) : (String) -> Unit {
    override fun invoke(note: String) {
        viewModel.updateEditedNote(note)
    }
}
