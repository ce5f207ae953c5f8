/*
 * Renders a patient handoff dialog and a patient summary row. HandoffDialog remembers the notes
 * text and the recipient set, then passes the same MutableState objects to the content and confirm
 * composables, so the button reads whatever the content writes. Confirming hands the notes and
 * recipients to onHandoff, while cancel and outside dismissal only call onDismiss.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.chat.ChatParticipant
import com.torsario.parsai.chat.PatientContext

/**
 * Handoff of the patient to the team: the notes and the chosen recipients live as long as the
 * dialog and go to onHandoff on confirm.
 */
@Composable
internal fun HandoffDialog(
    patient: PatientContext?,
    currentTeam: List<ChatParticipant>,
    onDismiss: () -> Unit,
    onHandoff: (String, List<String>) -> Unit
) {
    // Starts empty, so the confirm button stays disabled until notes are entered; remember keeps
    // the value across recompositions while the dialog stays composed.
    val handoffNotes = remember { mutableStateOf("") }
    // A Set holds each recipient at most once and is turned into a list only when the handoff is
    // sent.
    val selectedRecipients = remember { mutableStateOf(emptySet<String>()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = CareTeamChatPatientHandoffRow,
        text = { HandoffDialogContent(patient, currentTeam, handoffNotes, selectedRecipients) },
        confirmButton = { HandoffDialogConfirm(onHandoff, handoffNotes, selectedRecipients) },
        dismissButton = { HandoffDialogDismiss(onDismiss) }
    )
}

/**
 * Reading handoffNotes.value here recomposes the button on every edit. Whitespace-only notes such
 * as "  " keep it disabled. The click never calls onDismiss, so closing after a handoff is left to
 * the caller.
 */
@Composable
private fun HandoffDialogConfirm(
    onHandoff: (String, List<String>) -> Unit,
    handoffNotes: MutableState<String>,
    selectedRecipients: MutableState<Set<String>>
) = Button(
    onClick = {
        onHandoff(
            handoffNotes.value,
            selectedRecipients.value.toList()
        )
    },
    enabled = handoffNotes.value.isNotBlank()
, content = CareTeamChatSendHandoffText)

@Composable
private fun HandoffDialogDismiss(onDismiss: () -> Unit) =
    TextButton(onDismiss, content = CareTeamChatCancelText)

@Composable
internal fun PatientSummaryRow(patient: PatientContext) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description marks the icon as decorative, since the name text beside it carries
        // the meaning.
        Icon(Icons.Default.Person, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Column {
            Text(patient.name, style = MaterialTheme.typography.titleSmall)
            Text("MRN: ${patient.mrn}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
