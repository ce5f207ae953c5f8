/*
 * Lays out one participant in a horizontal row: the circular MemberAvatar first, then MemberInfo,
 * both given the same participant.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.torsario.parsai.chat.ChatParticipant

/** Vertically centred row with a team member's details. */
@Composable
fun MemberRow(member: ChatParticipant) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Placed first, so with Arrangement.Start the fixed 40dp avatar sits at the row's leading
        // edge.
        MemberAvatar(member)
        MemberInfo(member)
    }
}
