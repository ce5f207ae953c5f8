/*
 * Holds LoginScreen's two callbacks and its view model, and composes LoginScreen with those same
 * three values whenever the slot is invoked.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot for recomposable LoginScreen content.
 */
private class LoginScreenRecomposeSlot(
    private val onLoginSuccess: () -> Unit,
    private val onNavigateToRegister: () -> Unit,
    private val viewModel: AuthViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoginScreen(
            onLoginSuccess = onLoginSuccess,
            onNavigateToRegister = onNavigateToRegister,
            viewModel = viewModel
        )
    }
}
