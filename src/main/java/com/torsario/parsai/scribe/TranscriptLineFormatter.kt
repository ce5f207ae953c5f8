/*
 * Formats a segment as "[prefix] text", using the speaker's prefix.
 */
package com.torsario.parsai.scribe

val TranscriptLineFormatter: (EnhancedTranscriptionSegment) -> CharSequence =
    { segment ->
        buildString {
            append("[${segment.speaker.prefix}] ")
            append(segment.text)
        }
    }
