/*
 * Passes a nullable loading message, fixed at construction, to LoadingContent each time the slot
 * is invoked.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot wrapper for LoadingContent.
 */
private class LoadingContentSlot(
    private val message: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadingContent(message = message)
    }
}
