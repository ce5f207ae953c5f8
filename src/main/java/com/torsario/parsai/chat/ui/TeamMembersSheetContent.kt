/*
 * Body of the care team sheet: a padded, full-width column with a title row and an add button,
 * then participants grouped by role name in a lazy list, then bottom spacing. The grouping is
 * rebuilt each time this body composes. The resulting map goes to TeamRoleListBuilder, which emits
 * a header for each role followed by that role's members. Taps on a member's button reach the
 * message callback.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.chat.ChatParticipant
import com.torsario.parsai.chat.ChatBase2

internal class TeamMembersSheetContent(
    private val participants: List<ChatParticipant>,
    private val onAddMember: () -> Unit,
    private val onMessageMember: (ChatBase2) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Care Team Members",
                    style = MaterialTheme.typography.titleLarge
                )
                TextButton(onClick = onAddMember, content = CareTeamChatAddContent)
            }
            Spacer(Modifier.height(16.dp))
            // LinkedHashMap keeps roles in the order they first appear and keeps members in input
            // order. For example, A(Nurse), B(Doctor), C(Nurse) becomes Nurse: A, C, then Doctor:
            // B. Empty input gives an empty list.
            val byRole = LinkedHashMap<String, MutableList<ChatParticipant>>()
            participants.forEach {
                byRole.getOrPut(it.role.name) { ArrayList() }.add(it)
            }
            LazyColumn(
                content = TeamRoleListBuilder(byRole, onMessageMember)
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}
