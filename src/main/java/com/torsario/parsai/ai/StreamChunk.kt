package com.torsario.parsai.ai

/**
 * One piece of a streamed AI answer as the view model consumes it.
 */
sealed class StreamChunk {
    data class Content(val text: String) : StreamChunk()
    data class Thinking(val text: String) : StreamChunk()
    /**
     * Done carries no data. As a data object it is a single instance with a readable toString.
     */
    data object Done : StreamChunk()
    data class Error(val message: String) : StreamChunk()
}
