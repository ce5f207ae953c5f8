/*
 * Holds the two navigation callbacks and the view model and, when invoked in composition, renders
 * RegisterScreen with exactly those arguments.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

internal class RegisterScreenRedraw(private val onNavigateBack: () -> Unit, private val onRegistrationComplete: () -> Unit, private val viewModel: AuthViewModel) {
    @Composable
    operator fun invoke() {
        RegisterScreen(
            onNavigateBack = onNavigateBack,
            onRegistrationComplete = onRegistrationComplete,
            viewModel = viewModel
        )
    }
}
