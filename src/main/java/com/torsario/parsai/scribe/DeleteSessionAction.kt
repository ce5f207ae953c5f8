/*
 * Turns a session callback into a deletion by that session's id.
 */
package com.torsario.parsai.scribe

class DeleteSessionAction(private val viewModel: ScribeEnhancedViewModel) : (ScribeSession) -> Unit {
    override fun invoke(session: ScribeSession) {
        viewModel.deleteSession(session.id)
    }
}
