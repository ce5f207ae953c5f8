/*
 * Click handler: a non-null scribeSession in the captured uiState calls onStopScribe, otherwise
 * onStartScribe is called with the note type soap.
 */
package com.torsario.parsai.ui.components

import com.torsario.parsai.voice.VoiceUiState

internal class VoiceBottomSheetScribeToggle(
    private val uiState: VoiceUiState,
    private val onStopScribe: () -> Unit,
    private val onStartScribe: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (uiState.scribeSession != null) onStopScribe.invoke() else onStartScribe.invoke("soap")
    }
}
