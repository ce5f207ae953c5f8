/*
 * Wraps the view model's saveEditedNote call as a no-argument callback.
 */
package com.torsario.parsai.scribe

class SaveEditedNoteAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.saveEditedNote()
    }
}
