package com.torsario.parsai.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsario.parsai.chat.ChatBase2

class MemberItemContent(
    private val items: List<ChatBase2>,
    private val onMessageMember: (ChatBase2) -> Unit,
) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int,
    ) {
        // The index comes from the lazy list and must be below items.size, which
        // TeamRoleListBuilder passes as count.
        val member = items[index]
        // Each slot gets its own member, so headline, supporting, leading and trailing content
        // always describe the same entry.
        ListItem(
            headlineContent = MemberItemHeadline(member),
            supportingContent = MemberItemSupporting(member),
            leadingContent = MemberItemLeading(member),
            trailingContent = MemberActionSlot(onMessageMember, member)
        )
    }
}
