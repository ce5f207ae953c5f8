/*
 * Turns register navigation events from the view model into calls to the caller's callback until
 * the collecting coroutine is cancelled.
 */
package com.torsario.parsai.auth

import kotlinx.coroutines.flow.collectLatest

/**
 * Compose effect for LoginScreen navigation events.
 */
internal suspend fun LoginScreenNavigationEffect(
    viewModel: AuthViewModel,
    onLoginSuccess: () -> Unit,
    onNavigateToRegister: () -> Unit
) {
    // collectLatest cancels an unfinished handler when a newer event arrives.
    viewModel.navigationEvents.collectLatest { event ->
        when (event) {
            is NavigateToRegisterEvent -> {
                onNavigateToRegister()
            }
            is AuthShowError -> {
            }
            is AuthFailure -> {
            }
        }
    }
}
