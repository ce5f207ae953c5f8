/*
 * Click handler for the wake word: when wakeWordEnabled is set in the captured uiState it requests
 * PUSH_TO_TALK through onModeChange, otherwise WAKE_WORD.
 */
package com.torsario.parsai.ui.components

import com.torsario.parsai.voice.VoiceInteractionMode
import com.torsario.parsai.voice.VoiceUiState

internal class VoiceBottomSheetWakeWordMode(
    private val onModeChange: (VoiceInteractionMode) -> Unit,
    private val uiState: VoiceUiState,
) : () -> Unit {
    override fun invoke() {
        onModeChange.invoke(
            if (uiState.wakeWordEnabled) VoiceInteractionMode.PUSH_TO_TALK else VoiceInteractionMode.WAKE_WORD,
        )
    }
}
