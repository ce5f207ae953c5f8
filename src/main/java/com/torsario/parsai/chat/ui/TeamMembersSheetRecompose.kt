package com.torsario.parsai.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.chat.ChatBase2

internal class TeamMembersSheetRecompose(
    private val participants: List<ChatBase2>,
    private val onDismiss: () -> Unit,
    private val onAddMember: () -> Unit,
    private val onMessageMember: (ChatBase2) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The force argument is ignored; the stored changed flags, with bit 1 set, are passed on so
     * the sheet recomposes with its original arguments.
     */
    override fun invoke(composer: Composer?, force: Int) {
        CareTeamComponents.TeamMembersSheet(
            participants,
            onDismiss,
            onAddMember,
            onMessageMember,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
