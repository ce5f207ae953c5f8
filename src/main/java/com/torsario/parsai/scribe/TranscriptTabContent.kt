/*
 * Wraps a ScribeUiState in a callable object that renders its transcription. It passes both the
 * segment list and the plain transcription text to TranscriptionText inside a padded, vertically
 * scrolling box.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TranscriptTabContent(
    private val uiState: ScribeUiState,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Padding comes before verticalScroll, so the 16 dp inset stays fixed while only the
        // content inside it scrolls. rememberScrollState keeps the position across recompositions.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            TranscriptionText(
                segments = uiState.segments,
                rawText = uiState.transcription,
            )
        }
    }
}
