package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Content lambda for [TranscriptionSegmentItem] showing the segment's speaker label.
 */
internal fun transcriptionSegmentItemContent(
    segment: EnhancedTranscriptionSegment
): @Composable () -> Unit = {
    // Speaker indicator
    Text(
        text = segment.speaker.prefix,
        color = Color(segment.speaker.color),
        style = MaterialTheme.typography.labelSmall,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
