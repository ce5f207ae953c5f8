/*
 * Holds a message, a dismiss callback and an optional retry callback, and renders
 * EnhancedErrorSnackbar with them when invoked as composable content.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composable

private class EnhancedErrorSnackbarWrapper(
    private val message: String,
    private val onDismiss: () -> Unit,
    private val onRetry: (() -> Unit)?,
) : (@Composable () -> Unit) {
    @Composable override fun invoke() {
        EnhancedErrorSnackbar(
            message = message,
            onDismiss = onDismiss,
            onRetry = onRetry,
        )
    }
}
