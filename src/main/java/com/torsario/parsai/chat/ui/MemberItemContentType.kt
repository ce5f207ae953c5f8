/*
 * Maps a lazy-list index to a content type by applying the selector to that item.
 */
package com.torsario.parsai.chat.ui

import com.torsario.parsai.chat.ChatBase2

class MemberItemContentType(
    private val contentType: (ChatBase2) -> Any?,
    private val items: List<ChatBase2>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
