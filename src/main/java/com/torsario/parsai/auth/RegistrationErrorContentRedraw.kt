/*
 * Captures an error message and a retry callback and renders RegistrationErrorContent with both,
 * unchanged, each time it is invoked.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

internal class RegistrationErrorContentRedraw(private val message: String, private val onRetryClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        RegistrationErrorContent(
            message = message,
            onRetryClick = onRetryClick
        )
    }
}
