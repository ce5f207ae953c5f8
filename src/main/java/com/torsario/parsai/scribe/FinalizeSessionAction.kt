/*
 * Wraps the view model's finalizeSession call as a no-argument callback.
 */
package com.torsario.parsai.scribe

class FinalizeSessionAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.finalizeSession()
    }
}
