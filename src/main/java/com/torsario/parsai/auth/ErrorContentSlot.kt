/*
 * Captures an error message, a code and a retry callback, then renders ErrorContent with those
 * same values each time the slot is invoked.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot wrapper for ErrorContent.
 */
private class ErrorContentSlot(
    private val message: String,
    private val code: String,
    private val onRetryClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ErrorContent(
            message = message,
            code = code,
            onRetryClick = onRetryClick
        )
    }
}
