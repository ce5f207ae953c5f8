/*
 * Composes one participant's row, chosen by its index in the list. The headline, supporting and
 * leading slots are built from that member, and the message button sits in the trailing slot.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import com.torsario.parsai.chat.ChatParticipant
import com.torsario.parsai.chat.ChatBase2

class MemberItemContent(
    private val items: List<ChatParticipant>,
    private val onMessageMember: (ChatBase2) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this throws.
        val member = items[index]
        ListItem(
            headlineContent = MemberItemHeadline(member),
            supportingContent = MemberItemSupporting(member),
            leadingContent = MemberItemLeading(member),
            trailingContent = { MemberActionSlot(onMessageMember, member)() }
        )
    }
}
