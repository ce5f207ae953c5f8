package com.torsario.parsai.chat.ui

import com.torsario.parsai.chat.ChatBase2

class MemberItemKey(
    private val key: (ChatBase2) -> Any,
    private val items: List<ChatBase2>,
) : (Int) -> Any {
    /**
     * The index must be within items; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
