/*
 * Holds one streamed piece: content, thinking text, a thinking flag and optional reasoning
 * metadata.
 */
package com.torsario.parsai.data

import androidx.compose.runtime.Immutable

@Immutable
data class StreamChunk(
    val content: String,
    val thinking: String,
    val isThinking: Boolean,
    val metadata: ReasoningMetadata? = null
)
