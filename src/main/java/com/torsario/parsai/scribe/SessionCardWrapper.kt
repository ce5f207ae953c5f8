/*
 * Wraps a session and its click and delete callbacks as a composable with no parameters that draws
 * one SessionCard.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal class SessionCardWrapper(
    private val session: ScribeSession,
    private val onClick: () -> Unit,
    private val onDelete: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SessionCard(
            session = session,
            onClick = onClick,
            onDelete = onDelete,
        )
    }
}
