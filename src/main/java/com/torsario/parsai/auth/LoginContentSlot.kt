/*
 * Captures the login and registration click handlers and passes them unchanged to LoginContent
 * each time the slot is composed.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot wrapper for LoginContent.
 */
private class LoginContentSlot(
    private val onLoginClick: () -> Unit,
    private val onRegisterClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoginContent(
            onLoginClick = onLoginClick,
            onRegisterClick = onRegisterClick
        )
    }
}
