/*
 * Bundles the start callback, the session list and the resume and delete callbacks, and when
 * invoked from a composable passes them unchanged to StartScreen.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal class StartScreenSlot(
    private val onStartSession: () -> Unit,
    private val sessions: List<ScribeSession>,
    private val onResumeSession: (ScribeSession) -> Unit,
    private val onDeleteSession: (ScribeSession) -> Unit,
) {

    @Composable
    operator fun invoke() {
        StartScreen(
            onStartSession = onStartSession,
            sessions = sessions,
            onResumeSession = onResumeSession,
            onDeleteSession = onDeleteSession,
        )
    }
}
