/*
 * Pairs a reply's text with optional reasoning text, empty by default.
 */
package com.torsario.parsai.data

import androidx.compose.runtime.Immutable

/**
 * Response with thinking process
 */
@Immutable
data class ChatResponse(
    val content: String,
    val thinking: String = "",
) {
    /**
     * Whitespace-only thinking counts as absent.
     */
    fun hasThinking(): Boolean = thinking.isNotBlank()
}
