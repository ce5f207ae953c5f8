/*
 * Wraps the view model's startEditing call as a no-argument callback.
 */
package com.torsario.parsai.scribe

class StartEditingAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startEditing()
    }
}
