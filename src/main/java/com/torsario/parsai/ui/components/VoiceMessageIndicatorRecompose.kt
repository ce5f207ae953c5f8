package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private val VoiceMessageIndicatorSlot: @Composable () -> Unit = { VoiceMessageIndicator() }

// Restarts VoiceMessageIndicator with the saved changed flags
private class VoiceMessageIndicatorRecompose(
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, `$changed`: Int) {
        // Or-ing 0x1 forces a real recomposition rather than a skip.
        (VoiceMessageIndicatorSlot as (Composer?, Int) -> Unit)(composer, changedFlags or 0x1)
    }
}
