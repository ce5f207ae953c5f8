/*
 * Captures a UI state snapshot and three callbacks, then renders RecordingScreen with them
 * unchanged when invoked.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

/**
 * Composable slot that runs RecordingScreen with the captured arguments.
 */
internal class RecordingScreenLambda(
    private val uiState: ScribeUiState,
    private val onToggleRecording: () -> Unit,
    private val onStop: () -> Unit,
    private val formatDuration: (Long) -> String
) : @Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // uiState is a plain value rather than State, so this slot shows only the snapshot it was
        // built with.
        RecordingScreen(
            uiState = uiState,
            onToggleRecording = onToggleRecording,
            onStop = onStop,
            formatDuration = formatDuration
        )
    }
}
