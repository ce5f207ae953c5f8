package com.torsario.parsai.scribe

/** Format a transcript segment as "[Speaker] text". */
val SegmentFormatter: (TranscriptionSegment) -> CharSequence = { segment ->
    "[${segment.speaker}] ${segment.text}"
}
