package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot wrapper for RefreshingContent.
 */
private class RefreshingContentSlot : @Composable () -> Unit {
    /**
     * Takes no arguments, so every invocation renders the same refreshing view.
     */
    @Composable
    override fun invoke() {
        RefreshingContent()
    }
}
