/*
 * Exposes a composable that passes one EnhancedTranscriptionSegment unchanged to
 * TranscriptionSegmentItem.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

@Composable
fun TranscriptionSegmentItemContent(
    segment: EnhancedTranscriptionSegment
) {
    TranscriptionSegmentItem(
        segment = segment
    )
}
