/*
 * Wraps the view model's cancelEditing call as a no-argument callback.
 */
package com.torsario.parsai.scribe

class CancelEditingAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.cancelEditing()
    }
}
