/*
 * Trailing message button for a member row; a tap passes that member to the callback.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torsario.parsai.chat.ChatBase2

internal class MemberActionSlot(
    private val onMessageMember: (ChatBase2) -> Unit,
    private val member: ChatBase2,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Kept across recompositions and recreated only when the callback or member changes.
        val onClick = remember(onMessageMember, member) { { onMessageMember(member) } }
        IconButton(onClick = onClick, content = CareTeamChatDirectMessageIcon)
    }
}
