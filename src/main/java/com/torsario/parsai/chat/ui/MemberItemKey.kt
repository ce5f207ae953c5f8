/*
 * Maps a lazy-list index to an item key by applying the selector to that participant.
 */
package com.torsario.parsai.chat.ui

import com.torsario.parsai.chat.ChatParticipant

class MemberItemKey(
    private val key: (ChatParticipant) -> Any,
    private val items: List<ChatParticipant>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
