/*
 * Builds the start screen's lazy list. It always adds a header item and a closing spacer item.
 * Only when sessions exist does it add a recent-sessions header and rows for the first five
 * sessions.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyList content lambda for [StartScreen]: header items, up to five recent sessions and a
 * trailing item.
 */
internal fun startScreenListContent(
    sessions: List<ScribeSession>,
    onResumeSession: (ScribeSession) -> Unit,
    onLoadSession: (ScribeSession) -> Unit,
    onDeleteSession: (ScribeSession) -> Unit
): LazyListScope.() -> Unit = {
    item { StartScreenHeader.content(this) }

    if (sessions.isNotEmpty()) {
        item { RecentSessionsHeader.content(this) }

        // take(5) keeps the caller's order, so the caller's sorting decides which five appear.
        // Lists shorter than five are shown in full.
        val displayedSessions = sessions.take(5)
        // Keying rows by session id lets Compose keep each row's state as sessions are added or
        // removed. A lazy list rejects duplicate keys.
        items(
            count = displayedSessions.size,
            key = { displayedSessions[it].id }
        ) { index ->
            SessionItemContent(
                displayedSessions,
                onResumeSession,
                onLoadSession,
                onDeleteSession
            )(this, index)
        }
    }

    item { Spacer80() }
}
