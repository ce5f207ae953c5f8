package com.torsario.parsai.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import com.torsario.parsai.chat.ChatBase2

/**
 * Builds the list content for a team strip; each participant becomes one avatar item keyed by
 * memberKey, so keys must be unique across participants.
 */
fun teamMemberStripContent(
    participants: List<ChatBase2>,
    onMemberClick: (ChatBase2) -> Unit,
): LazyListScope.() -> Unit = {
    items(
        items = participants,
        key = { member -> memberKey(member) },
    ) { member ->
        val onClick = remember(onMemberClick, member) { { onMemberClick(member) } }
        MemberAvatarItem(onClick)
    }
}
