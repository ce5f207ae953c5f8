/*
 * Draws a one-row recording status header inside a Column: a coloured dot, a state label with the
 * selected note type under it, and the formatted elapsed time at the far end. The class holds a
 * duration formatter, a UI state snapshot and an animated pulse scale. Calling invoke in a
 * ColumnScope reads these during composition. One isPaused test drives the dot's colour and scale
 * and the label's text and colour, so paused and recording looks stay in step.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class RecordingStatusContent(
    private val formatDuration: (Long) -> String,
    private val uiState: ScribeEnhancedUiState,
    private val pulseScale: State<Float>
) {
    /**
     * As a ColumnScope extension this can only be called inside a Column block, for example
     * with(content) { invoke() }. pulseScale.value is read only while not paused, so a paused dot
     * stays at scale 1f.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // SpaceBetween pushes the indicator group to the start and the duration text to the end of
        // the full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Recording indicator with pulse animation
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pulsing recording dot
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .scale(if (!uiState.isPaused) pulseScale.value else 1f)
                        .clip(CircleShape)
                        .background(
                            if (uiState.isPaused)
                                Color(0xFFFFB300)
                            else
                                MaterialTheme.colorScheme.error
                        )
                )

                Spacer(modifier = Modifier.width(12.dp))

                Column {
                    // This uses the same colour choice as the dot. Paused shows "PAUSED" in the
                    // fixed colour, and otherwise it shows "RECORDING" in the theme's error
                    // colour.
                    Text(
                        text = if (uiState.isPaused) "PAUSED" else "RECORDING",
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        color = if (uiState.isPaused)
                            Color(0xFFFFB300)
                        else
                            MaterialTheme.colorScheme.error
                    )

                    // Note type indicator
                    Text(
                        text = uiState.selectedNoteType.displayName,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // The raw Long duration is passed unchanged, so its units and text format depend
            // entirely on the formatDuration function supplied by the caller.
            Text(
                text = formatDuration(uiState.recordingDuration),
                style = MaterialTheme.typography.headlineLarge,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
