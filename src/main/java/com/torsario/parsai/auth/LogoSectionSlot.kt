package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot wrapper for LogoSection.
 */
private class LogoSectionSlot : @Composable () -> Unit {
    /**
     * Takes no arguments, so every invocation renders the same logo.
     */
    @Composable
    override fun invoke() {
        LogoSection()
    }
}
