/*
 * Wraps AuthenticatingContent in an object of composable function type, so it can be passed where
 * composable content is expected.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot wrapper for AuthenticatingContent.
 */
private class AuthenticatingContentSlot : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AuthenticatingContent()
    }
}
