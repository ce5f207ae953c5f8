/*
 * Fills a lazy list with one SessionHistoryItem row per session, and every row shares the same
 * select and delete callbacks.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyListScope

internal class SessionHistorySheetItems(
    private val sessions: List<ScribeSession>,
    private val onSelectSession: (ScribeSession) -> Unit,
    private val onDeleteSession: (ScribeSession) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = sessions.size,
            key = { index -> sessions[index].id },
        ) { index ->
            SessionHistoryItem(
                session = sessions[index],
                onSelectSession = onSelectSession,
                onDeleteSession = onDeleteSession,
            )
        }
    }
}
