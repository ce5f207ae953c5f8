/*
 * Holds transcription segments and the raw text, and when invoked in composition renders
 * TranscriptionText with both unchanged.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal class TranscriptionTextSlot(
    private val segments: List<TranscriptionSegment>,
    private val rawText: String,
) {

    @Composable
    operator fun invoke() {
        TranscriptionText(
            segments = segments,
            rawText = rawText,
        )
    }
}
