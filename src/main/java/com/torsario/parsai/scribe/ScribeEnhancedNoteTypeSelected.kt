/*
 * Invoking this wrapper with a note type stores it as the view model's selected note type.
 */
package com.torsario.parsai.scribe

internal class ScribeEnhancedNoteTypeSelected(
    val viewModel: ScribeEnhancedViewModel,
)

internal operator fun ScribeEnhancedNoteTypeSelected.invoke(it: EnhancedNoteType) {
    viewModel.setSelectedNoteType(it)
}
