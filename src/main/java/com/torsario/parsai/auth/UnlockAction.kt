package com.torsario.parsai.auth

import androidx.fragment.app.FragmentActivity

/**
 * Unlock action used by LoginScreen: shows the biometric prompt for the stored session.
 */
internal class UnlockAction(
    private val activity: FragmentActivity?,
    private val viewModel: AuthViewModel
) : () -> Unit {
    /**
     * Without a FragmentActivity host there is no prompt to show, and nothing happens.
     */
    override fun invoke() {
        activity?.let { viewModel.showBiometricPrompt(it) }
    }
}
