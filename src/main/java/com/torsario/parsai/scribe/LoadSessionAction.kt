/*
 * Loads the given session in the view model, passing only its id.
 */
package com.torsario.parsai.scribe

class LoadSessionAction(private val viewModel: ScribeEnhancedViewModel) : (ScribeSession) -> Unit {
    override fun invoke(session: ScribeSession) {
        viewModel.loadSession(session.id)
    }
}
