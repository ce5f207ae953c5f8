/*
 * Click handler: when the captured uiState reports listening it calls onStopListening, otherwise
 * onStartListening.
 */
package com.torsario.parsai.ui.components

import com.torsario.parsai.voice.VoiceUiState

internal class VoiceBottomSheetListenToggle(
    private val uiState: VoiceUiState,
    private val onStopListening: () -> Unit,
    private val onStartListening: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (uiState.isListening) onStopListening.invoke() else onStartListening.invoke()
    }
}
