package com.torsario.parsai.auth

/**
 * No-op action used by LoginScreen.
 */
private object LoginScreenNoOpAction : () -> Unit {
    /**
     * Returns without doing anything, so any click bound to it has no effect.
     */
    override fun invoke() {
    }
}
