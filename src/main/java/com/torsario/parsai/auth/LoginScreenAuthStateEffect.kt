package com.torsario.parsai.auth

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

/**
 * Compose effect for LoginScreen auth state observation.
 */
internal suspend fun LoginScreenAuthStateEffect(
    activity: FragmentActivity?,
    viewModel: AuthViewModel,
    authState: State<AuthState>
) {
    // Reads the state once per call, so a later change in the state is not seen until the function
    // runs again.
    if (authState.value is AuthProcessing) {
        // No action is taken for this state
    }
}
