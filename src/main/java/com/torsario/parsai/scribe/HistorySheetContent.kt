/*
 * Fills the history sheet with the session list: selecting an entry closes the sheet and loads
 * that session, and deleting an entry removes it by id.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Composable slot for history sheet content.
 */
internal class HistorySheetContent(
    private val sessions: State<List<ScribeSession>>,
    private val viewModel: ScribeViewModel,
    private val showHistorySheet: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(scope: ColumnScope) {
        // Fresh callbacks are built on each recomposition, and reading sessions.value here
        // recomposes this slot whenever the list changes.
        SessionHistorySheet(
            sessions = sessions.value,
            onSelectSession = SelectSessionFromHistory(viewModel, showHistorySheet),
            onDeleteSession = DeleteSessionFromHistory(viewModel)
        )
    }
}
