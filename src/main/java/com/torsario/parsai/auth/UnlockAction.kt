package com.torsario.parsai.auth

import androidx.fragment.app.FragmentActivity

/**
 * No-op unlock action used by LoginScreen.
 */
private class UnlockAction(
    private val activity: FragmentActivity?,
    private val viewModel: AuthViewModel
) : () -> Unit {
    /**
     * Holds an activity and a view model but uses neither, so unlocking through this action has no
     * effect.
     */
    override fun invoke() {
    }
}
