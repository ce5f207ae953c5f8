/*
 * Renders the body of a handoff dialog: an optional patient summary, a multi-line notes field and
 * a checklist of team members to notify. It keeps no state of its own. The caller passes
 * MutableState holders for the notes and for the chosen recipient user IDs, and every edit or tap
 * writes straight into them, so the caller can read their current values at any time. Each change
 * assigns a whole new string or set, which lets recomposition pick it up.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torsario.parsai.chat.ChatParticipant
import com.torsario.parsai.chat.PatientContext

@Composable
internal fun HandoffDialogContent(
    patient: PatientContext?,
    currentTeam: List<ChatParticipant>,
    handoffNotes: MutableState<String>,
    selectedRecipients: MutableState<Set<String>>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Patient Summary Section
        patient?.let {
            // Shown only when a patient is given; with null the dialog starts at the notes field,
            // and the 16 dp spacer is skipped along with the summary.
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.surfaceVariant
            ) {
                PatientSummaryRow(it)
            }
            Spacer(Modifier.height(16.dp))
        }

        // Handoff Notes
        OutlinedTextField(
            value = handoffNotes.value,
            onValueChange = { handoffNotes.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Handoff Notes") },
            placeholder = { Text("Add notes for the receiving team") },
            maxLines = 5,
            minLines = 3
        )

        Spacer(Modifier.height(16.dp))

        // Team Selection
        Text(
            "Notify Team Members",
            style = MaterialTheme.typography.titleSmall
        )

        // Toggling builds a new set with plus or minus instead of mutating the old one, so the
        // state sees a changed value, and a set holds each user ID at most once. Two members with
        // the same user ID would tick and untick together.
        currentTeam.forEach { member ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Toggle this member in the set of recipients
                        selectedRecipients.value =
                            if (member.userId in selectedRecipients.value) {
                                selectedRecipients.value - member.userId
                            } else {
                                selectedRecipients.value + member.userId
                            }
                    }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With onCheckedChange null the checkbox takes no clicks itself, so the row's
                // clickable is the only way to toggle and one tap is never handled twice.
                Checkbox(
                    checked = member.userId in selectedRecipients.value,
                    onCheckedChange = null
                )
                Spacer(Modifier.width(8.dp))
                // Rows are labelled by name and department, so members of the same department
                // stay distinguishable.
                Text(
                    text = listOfNotNull(member.displayName, member.department).joinToString(" · "),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
