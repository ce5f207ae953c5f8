/*
 * Captures the voice button's recording, streaming and text flags, the audio amplitude and both
 * callbacks, then passes them unchanged to EnhancedVoiceButton. The values are fixed when the
 * object is constructed.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composable

private class EnhancedVoiceButtonWrapper(
    private val isRecording: Boolean,
    private val isStreaming: Boolean,
    private val hasText: Boolean,
    private val audioAmplitude: Float,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        EnhancedVoiceButton(
            isRecording = isRecording,
            isStreaming = isStreaming,
            hasText = hasText,
            audioAmplitude = audioAmplitude,
            onClick = onClick,
            onLongClick = onLongClick,
        )
    }
}
