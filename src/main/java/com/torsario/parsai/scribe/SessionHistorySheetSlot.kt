/*
 * Holds the session list and its select and delete callbacks, and when invoked inside a composable
 * passes them unchanged to SessionHistorySheet.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal class SessionHistorySheetSlot(
    private val sessions: List<ScribeSession>,
    private val onSelectSession: (ScribeSession) -> Unit,
    private val onDeleteSession: (ScribeSession) -> Unit,
) {

    @Composable
    operator fun invoke() {
        SessionHistorySheet(
            sessions = sessions,
            onSelectSession = onSelectSession,
            onDeleteSession = onDeleteSession,
        )
    }
}
