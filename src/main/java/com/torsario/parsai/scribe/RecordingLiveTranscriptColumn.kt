/*
 * Composable that lays out a live transcript as a header row and a scrollable content area below
 * it. The header holds a title and, once segments exist, a circular chip with the pause or resume
 * icon. The content area shows a placeholder prompt when both segments and partial text are empty.
 * Otherwise it shows every segment in list order, followed by the partial text. It only reads
 * ScribeEnhancedUiState and raises no events, so it redraws from whatever state the caller passes
 * in.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Live transcript column: header (Live Transcription + pause chip), spacer, scrollable list of segments and partial text
 */
@Composable
internal fun ColumnScope.RecordingLiveTranscriptColumn(uiState: ScribeEnhancedUiState) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "Live Transcription", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

            // The chip appears only after the first segment exists, so it stays hidden even while
            // partial text alone is already showing below.
            if (uiState.segments.isNotEmpty()) {
                Surface(
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.primaryContainer
                ) {
                    // The icon follows uiState.isPaused; the chip itself has no click handler in
                    // this composable.
                    RecordingPauseIcon(uiState)
                }
            }
        }
        // Leaves a fixed 12 dp gap between the header row and the scrolling transcript area.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))
        // Transcription content
        Box(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            // The placeholder needs both to be empty; partial text alone, with no segments yet,
            // already takes the else branch and is displayed.
            if (uiState.segments.isEmpty() && uiState.partialTranscription.isEmpty()) {
                Text(
                    text = "Speak clearly into the microphone...\n\nThe transcription will appear here in real-time.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Segments render in list order, each through TranscriptionSegmentItem, and
                    // the partial text is always placed after the last one.
                    uiState.segments.forEach { segment ->
                        TranscriptionSegmentItem(segment = segment)
                    }
                    // Show partial transcription
                    if (uiState.partialTranscription.isNotEmpty()) {
                        // The partial text uses the muted onSurfaceVariant color and 4 dp top
                        // padding to set it apart from the segments above.
                        Text(
                            text = uiState.partialTranscription,
                            modifier = Modifier.padding(top = 4.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}
