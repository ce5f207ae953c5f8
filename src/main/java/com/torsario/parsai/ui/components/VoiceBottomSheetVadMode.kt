/*
 * Click handler for voice activation: when vadEnabled is set in the captured uiState it requests
 * PUSH_TO_TALK through onModeChange, otherwise VOICE_ACTIVATED.
 */
package com.torsario.parsai.ui.components

import com.torsario.parsai.voice.VoiceInteractionMode
import com.torsario.parsai.voice.VoiceUiState

internal class VoiceBottomSheetVadMode(
    private val onModeChange: (VoiceInteractionMode) -> Unit,
    private val uiState: VoiceUiState,
) : () -> Unit {
    override fun invoke() {
        onModeChange.invoke(
            if (uiState.vadEnabled) VoiceInteractionMode.PUSH_TO_TALK else VoiceInteractionMode.VOICE_ACTIVATED,
        )
    }
}
