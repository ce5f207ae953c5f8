/*
 * Builds lazy list content with one TeamMemberChip per participant, keying each item with
 * memberKey so item state follows the participant when the list changes.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import com.torsario.parsai.chat.ChatParticipant

/**
 * Returns the builder rather than running it, so a caller can pass it as a lazy list's content.
 */
fun teamMemberStripContent(
    participants: List<ChatParticipant>,
    onMemberClick: (ChatParticipant) -> Unit,
): LazyListScope.() -> Unit = {
    items(
        items = participants,
        key = { member -> memberKey(member) },
    ) { member ->
        val onClick = remember(onMemberClick, member) { { onMemberClick(member) } }
        // The click lambda is remembered per handler and member, so the chip gets the same
        // instance across recompositions until either one changes.
        TeamMemberChip(member, onClick)
    }
}
