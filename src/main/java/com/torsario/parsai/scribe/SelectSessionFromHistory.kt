/*
 * Handles a tap on a history entry by closing the sheet first, then asking the view model to load
 * that session by its id.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

/**
 * Callback to handle session selection from history.
 */
internal class SelectSessionFromHistory(
    private val viewModel: ScribeViewModel,
    private val showHistorySheet: MutableState<Boolean>
) : (ScribeSession) -> Unit {
    override fun invoke(session: ScribeSession) {
        showHistorySheet.value = false
        viewModel.loadSession(session.id)
    }
}
