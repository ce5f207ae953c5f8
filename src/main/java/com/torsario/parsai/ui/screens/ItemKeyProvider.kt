/*
 * Maps a list index to its message's key, using the supplied per-message key selector.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.data.ChatMessage

internal class ItemKeyProvider(
    private val key: (ChatMessage) -> Any,
    private val items: List<ChatMessage>
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key.invoke(items[i])
    }
}
