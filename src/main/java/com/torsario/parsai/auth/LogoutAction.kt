package com.torsario.parsai.auth

/**
 * Logout action used by LoginScreen.
 */
internal class LogoutAction(
    private val viewModel: AuthViewModel
) : () -> Unit {
    /**
     * Delegates entirely to the view model; this class keeps no state of its own.
     */
    override fun invoke() {
        viewModel.logout()
    }
}
