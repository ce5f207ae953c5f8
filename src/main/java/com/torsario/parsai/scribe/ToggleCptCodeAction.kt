/*
 * Passes a code string to the view model's toggleCptCode unchanged.
 */
package com.torsario.parsai.scribe

class ToggleCptCodeAction(private val viewModel: ScribeEnhancedViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.toggleCptCode(code)
    }
}
