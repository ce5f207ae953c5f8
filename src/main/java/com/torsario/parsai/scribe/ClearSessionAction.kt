/*
 * Wraps the view model's clearSession call as a no-argument callback.
 */
package com.torsario.parsai.scribe

class ClearSessionAction(private val viewModel: ScribeEnhancedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearSession()
    }
}
