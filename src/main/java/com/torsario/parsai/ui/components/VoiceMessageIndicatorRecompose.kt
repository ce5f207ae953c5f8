package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts VoiceMessageIndicator with the saved changed flags
private class VoiceMessageIndicatorRecompose(
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, `$changed`: Int) {
        // Or-ing 0x1 forces a real recomposition rather than a skip, and updateChangedFlags
        // adjusts the captured flags.
        VoiceMessageIndicator(composer, updateChangedFlags(changedFlags or 0x1))
    }
}
