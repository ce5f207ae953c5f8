package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot wrapper for HipaaNotice.
 */
private class HipaaNoticeSlot : @Composable () -> Unit {
    /**
     * Takes no arguments, so every invocation renders the same notice.
     */
    @Composable
    override fun invoke() {
        HipaaNotice()
    }
}
