/*
 * A no-argument callback that clears the view model's error when invoked.
 */
package com.torsario.parsai.auth

internal class ClearErrorAction(private val viewModel: AuthViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
