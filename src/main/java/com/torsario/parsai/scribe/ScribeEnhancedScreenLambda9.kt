package com.torsario.parsai.scribe

internal class ScribeEnhancedScreenLambda9(
    val viewModel: ScribeEnhancedViewModel,
)

/**
 * Dismisses the note type dialog without changing the selection.
 */
internal operator fun ScribeEnhancedScreenLambda9.invoke() {
    viewModel.showNoteTypeDialog(false)
}
