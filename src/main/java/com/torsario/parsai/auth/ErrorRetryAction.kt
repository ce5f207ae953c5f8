package com.torsario.parsai.auth

/**
 * No-op action used inside ErrorContent.
 */
private object ErrorRetryAction : () -> Unit {
    /**
     * Does nothing when invoked, so using it as a retry handler leaves the current state
     * unchanged.
     */
    override fun invoke() {
    }
}
