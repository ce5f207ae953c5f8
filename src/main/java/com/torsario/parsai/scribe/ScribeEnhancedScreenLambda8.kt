package com.torsario.parsai.scribe

internal class ScribeEnhancedScreenLambda8(
    val viewModel: ScribeEnhancedViewModel,
)

/**
 * Closes the note type dialog before opening the specialty dialog, so only one shows.
 */
internal operator fun ScribeEnhancedScreenLambda8.invoke() {
    viewModel.showNoteTypeDialog(false)
    viewModel.showSpecialtyDialog(true)
}
