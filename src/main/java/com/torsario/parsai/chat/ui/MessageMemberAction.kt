package com.torsario.parsai.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torsario.parsai.chat.ChatBase2

/** Remembered action that opens a message to the given member. */
@Composable
internal fun messageMemberAction(
    onMessageMember: (ChatBase2) -> Unit,
    member: ChatBase2,
) = remember(onMessageMember, member) { { onMessageMember(member) } }
