package com.torsario.parsai.chat.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.chat.ChatBase2
import com.torsario.parsai.chat.ChatParticipant

internal class TeamMembersSheetRecompose(
    private val participants: List<ChatParticipant>,
    private val onDismiss: () -> Unit,
    private val onAddMember: () -> Unit,
    private val onMessageMember: (ChatBase2) -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {
    /**
     * Composes the sheet again with its original arguments; the stored changed flags are left to
     * the Compose runtime.
     */
    @Composable
    override fun invoke() {
        TeamMembersSheet(
            participants,
            onDismiss,
            onAddMember,
            onMessageMember
        )
    }
}
