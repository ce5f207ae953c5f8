package com.torsario.parsai.auth

import kotlinx.coroutines.flow.collectLatest

/** Collects navigation events: registration complete → success callback; navigate back → back callback. */
internal suspend fun RegisterScreenNavigation(
    viewModel: AuthViewModel,
    onRegistrationComplete: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // collectLatest cancels the handling of an earlier event when a newer one arrives; events
    // other than these two are ignored.
    viewModel.navigationEvents.collectLatest { event ->
        when (event) {
            is RegistrationComplete -> onRegistrationComplete()
            is NavigateBack -> onNavigateBack()
            else -> {}
        }
    }
}
