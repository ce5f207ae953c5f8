/*
 * Draws the session at a lazy-list index as a SessionCard and binds its click and delete callbacks
 * to that session.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SessionCardItemContent(
    private val items: List<ScribeSession>,
    private val onSelectSession: (ScribeSession) -> Unit,
    private val onDeleteSession: (ScribeSession) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The session is read once here, so both callbacks receive the session object rather than
        // the index.
        val session = items[index]
        SessionCard(
            session = session,
            onClick = { onSelectSession(session) },
            onDelete = { onDeleteSession(session) },
        )
    }
}
