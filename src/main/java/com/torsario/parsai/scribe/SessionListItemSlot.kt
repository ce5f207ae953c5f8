/*
 * Holds a session with its click and delete callbacks, and invoking it renders SessionListItem
 * with exactly those values.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal class SessionListItemSlot(
    private val session: ScribeSession,
    private val onClick: () -> Unit,
    private val onDelete: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SessionListItem(session, onClick, onDelete)
    }
}
