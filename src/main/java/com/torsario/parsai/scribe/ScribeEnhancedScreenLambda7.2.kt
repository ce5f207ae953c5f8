package com.torsario.parsai.scribe

internal class ScribeEnhancedScreenLambda7(
    val viewModel: ScribeEnhancedViewModel,
)

/**
 * Passes the picked note type straight to the view model.
 */
internal operator fun ScribeEnhancedScreenLambda7.invoke(it: EnhancedNoteType) {
    viewModel.setSelectedNoteType(it)
}
