/*
 * Captures a session and the unlock and logout callbacks at construction, and passes the same
 * values to BiometricContent each time the slot is invoked.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot wrapper for BiometricContent.
 */
private class BiometricContentSlot(
    private val session: Session2,
    private val onUnlockClick: () -> Unit,
    private val onLogoutClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BiometricContent(
            session = session,
            onUnlockClick = onUnlockClick,
            onLogoutClick = onLogoutClick
        )
    }
}
