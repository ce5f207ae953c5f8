/*
 * Opens the note type dialog by passing true to the view model.
 */
package com.torsario.parsai.scribe

class ShowNoteTypeDialogAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showNoteTypeDialog(true)
    }
}
