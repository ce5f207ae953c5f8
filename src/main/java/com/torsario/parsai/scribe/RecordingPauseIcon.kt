/*
 * Icon that shows a play arrow labelled Resume while uiState.isPaused is true, and a pause symbol
 * labelled Pause otherwise, sized at 32 dp.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Pause/resume icon, chosen by the paused state of the recording
 */
@Composable
internal fun RecordingPauseIcon(uiState: ScribeEnhancedUiState) {
    // The image and the contentDescription read the same flag, so the accessibility label always
    // matches the drawn symbol.
    Icon(
        imageVector = if (uiState.isPaused) Icons.Default.PlayArrow else Icons.Default.Pause,
        contentDescription = if (uiState.isPaused) "Resume" else "Pause",
        modifier = Modifier.size(32.dp)
    )
}
