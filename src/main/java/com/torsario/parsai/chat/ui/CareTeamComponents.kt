package com.torsario.parsai.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.chat.ChatBase2
import com.torsario.parsai.chat.ChatParticipant
import com.torsario.parsai.chat.PatientContext

/**
 * Pieces of the care-team chat screen that its fragments call: the patient banner, the team strip
 * and the team members sheet.
 */

/** The patient banner of a care-team room; a tap opens the patient's details. */
@Composable
fun PatientInfoBanner(patient: PatientContext, onClick: () -> Unit) {
    // Surface with onClick makes the whole banner one tap target.
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.tertiaryContainer) {
        PatientInfoBannerContent(patient)
    }
}

/** A labelled value of the patient banner (MRN, room, DOB). */
@Composable
fun PatientInfoChip(label: String, value: String) {
    Column {
        // The label is drawn at 70% alpha so that the value stands out.
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.7f))
        Text(value, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onTertiaryContainer)
    }
}

/** The room's participants in a row of avatars. */
@Composable
fun TeamMemberStrip(participants: List<ChatParticipant>, onMemberClick: (ChatParticipant) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = teamMemberStripContent(participants, onMemberClick)
    )
}

/** One participant of the strip: avatar and name. */
@Composable
fun TeamMemberChip(participant: ChatParticipant, onClick: () -> Unit) {
    // The whole column, avatar and name together, takes the tap.
    Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        MemberAvatar(participant)
        // maxLines 1 keeps a long name from making the chip taller.
        Text(participant.displayName, style = MaterialTheme.typography.labelSmall, maxLines = 1)
    }
}

/** A member's name and role beside the avatar. */
@Composable
fun MemberInfo(member: ChatParticipant) {
    Column(Modifier.padding(start = 12.dp)) {
        Text(member.displayName, style = MaterialTheme.typography.titleSmall)
        // Shows the enum constant name as is, for example PROVIDER.
        Text(member.role.name, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Used as a lazy list key, so userId must be unique within one list. Duplicate keys make the lazy
 * list throw.
 */
fun memberKey(member: ChatParticipant): Any = member.userId

/**
 * An empty displayName gives an empty string. Kotlin's uppercase uses the invariant locale.
 */
fun initial(member: ChatParticipant): String = member.displayName.take(1).uppercase()

/** The care team grouped by role, with an add action and a message action per member. */
@Composable
fun TeamMembersSheet(
    participants: List<ChatParticipant>,
    onDismiss: () -> Unit,
    onAddMember: () -> Unit,
    onMessageMember: (ChatBase2) -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The content builder runs in the sheet's column scope, which is passed as this.
        TeamMembersSheetContent(participants, onAddMember, onMessageMember)(this)
    }
}

internal fun RoleHeader(role: String): @Composable LazyItemScope.() -> Unit = { TeamMemberRole(role) }

internal val MemberKeySelector: (ChatParticipant) -> Any = ::memberKey

internal fun MemberItemHeadline(member: ChatParticipant): @Composable () -> Unit = { Text(member.displayName) }

/**
 * A null department is dropped, so the line reads "PROVIDER · Cardiology" or just "PROVIDER".
 */
internal fun MemberItemSupporting(member: ChatParticipant): @Composable () -> Unit = {
    Text(listOfNotNull(member.role.name, member.department).joinToString(" · "))
}

internal fun MemberItemLeading(member: ChatParticipant): @Composable () -> Unit = { MemberAvatar(member) }
