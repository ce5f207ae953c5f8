/*
 * Draws the session at a given list index as a SessionListItem inside a lazy list. A click goes to
 * the resume callback or the load callback, chosen by the session's status. A delete goes to the
 * delete callback. The class keeps the list and the callbacks, so the same object can draw any
 * row.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SessionItemContent(
    private val items: List<ScribeSession>,
    private val onResumeSession: (ScribeSession) -> Unit,
    private val onLoadSession: (ScribeSession) -> Unit,
    private val onDeleteSession: (ScribeSession) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an index outside it throws.
        val session = items[index]
        SessionListItem(
            session = session,
            onClick = {
                // Draft and paused sessions are resumed, all others are loaded
                if (session.status == ScribeSessionStatus.DRAFT || session.status == ScribeSessionStatus.PAUSED) {
                    onResumeSession(session)
                } else {
                    onLoadSession(session)
                }
            },
            onDelete = { onDeleteSession(session) }
        )
    }
}
