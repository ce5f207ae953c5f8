/*
 * Resumes the given session in the view model, passing only its id.
 */
package com.torsario.parsai.scribe

class ResumeSessionAction(private val viewModel: ScribeEnhancedViewModel) : (ScribeSession) -> Unit {
    override fun invoke(session: ScribeSession) {
        viewModel.resumeSession(session.id)
    }
}
