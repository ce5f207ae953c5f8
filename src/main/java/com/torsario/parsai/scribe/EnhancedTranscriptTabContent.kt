/*
 * Builds the ColumnScope content for the enhanced transcript tab from a ScribeEnhancedUiState. A
 * bold title and a segment count sit above a LazyColumn that lists each segment. When the segment
 * list is empty, it shows the raw transcription text instead.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * ColumnScope content lambda for [TranscriptTab]: a title, the segment count and the list of
 * segments, or the raw transcription when there are no segments.
 */
internal fun transcriptTabContent(
    uiState: ScribeEnhancedUiState
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {
        Text(
            text = "Full Transcript",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        // The count always comes from segments.size, so it reads "0 segments" even while raw
        // transcription text is shown below.
        Text(
            text = "${uiState.segments.size} segments",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Spacer(Modifier.height(12.dp))

        // The title, count and spacer stay outside the LazyColumn, so only the list below them
        // scrolls.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            if (uiState.segments.isNotEmpty()) {
                // Items are built by index with no key, so rows are matched by position when the
                // list changes.
                items(count = uiState.segments.size) { index ->
                    TranscriptionSegmentItem(segment = uiState.segments[index])
                }
            } else {
                item {
                    // An empty rawTranscription shows the placeholder. Any other text, even
                    // whitespace only, is shown as it is.
                    Text(
                        text = if (uiState.rawTranscription.isEmpty()) "No transcript available" else uiState.rawTranscription,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
