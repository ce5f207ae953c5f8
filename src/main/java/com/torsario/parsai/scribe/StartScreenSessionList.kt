/*
 * Adds cards for at most the first three sessions to a lazy list, and each card resumes or deletes
 * only its own session.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyListScope

internal class StartScreenSessionList(
    private val sessions: List<ScribeSession>,
    private val onResumeSession: (ScribeSession) -> Unit,
    private val onDeleteSession: (ScribeSession) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // take(3) yields fewer items when fewer exist: two sessions give two cards, and an empty
        // list adds no items.
        val recentSessions = sessions.take(3)
        scope.items(
            count = recentSessions.size,
            key = { index -> recentSessions[index].id },
        ) { index ->
            val session = recentSessions[index]
            SessionCard(
                session = session,
                onClick = { onResumeSession.invoke(session) },
                onDelete = { onDeleteSession.invoke(session) },
            )
        }
    }
}
