package com.torsario.parsai.auth

import androidx.compose.runtime.State

/**
 * Compose effect for LoginScreen login success side effects.
 */
internal suspend fun LoginScreenLoginSuccessEffect(
    onLoginSuccess: () -> Unit,
    authState: State<AuthState>
) {
    // Reads the state once per call, so onLoginSuccess runs only when the state is already
    // Authenticated at that moment.
    if (authState.value is Authenticated) {
        onLoginSuccess()
    }
}
