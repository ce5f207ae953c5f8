/*
 * Fills the lazy list with one header item per role, followed by that role's members, in the map's
 * iteration order.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.torsario.parsai.chat.ChatParticipant
import com.torsario.parsai.chat.ChatBase2

internal class TeamRoleListBuilder(
    private val byRole: Map<String, List<ChatParticipant>>,
    private val onMessageMember: (ChatBase2) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        byRole.forEach { (role, items) ->
            scope.item(content = RoleHeader(role))
            // Indices here are positions within this role's list, not the whole list. LazyColumn
            // requires keys to be unique across all roles.
            scope.items(
                count = items.size,
                key = MemberItemKey(MemberKeySelector, items),
                contentType = MemberItemContentType(NullContentType, items),
                itemContent = { MemberItemContent(items, onMessageMember)(this, it) }
            )
        }
    }
}
