package com.torsario.parsai.scribe

/**
 * Callback to handle session deletion from history.
 */
internal class DeleteSessionFromHistory(
    private val viewModel: ScribeViewModel
) : (ScribeSession) -> Unit {
    /**
     * Deletes by id; the sheet stays open and shows whatever list sessions emits next.
     */
    override fun invoke(session: ScribeSession) {
        viewModel.deleteSession(session.id)
    }
}
