package com.torsario.parsai.inbox.ui

/**
 * No-op default callback used by [RefillInboxScreen].
 */
internal object NoOpCallback : () -> Unit {
    /**
     * Does nothing on purpose, so a caller may leave the callback unset without a null check.
     */
    override operator fun invoke() {}
}
