/*
 * Adapts a per-message content-type selector into an index lookup over the given list; an
 * out-of-range index throws.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.data.ChatMessage

internal class ItemContentTypeProvider(
    private val contentType: (ChatMessage) -> Any?,
    private val items: List<ChatMessage>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType.invoke(items[i])
    }
}
