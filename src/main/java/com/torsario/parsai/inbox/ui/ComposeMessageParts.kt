/*
 * Stateless pieces of the compose form that take values and report changes through callbacks. The
 * dialogs read their lists from InboxViewModel StateFlows through collectAsState, so they
 * recompose when those lists change. A chosen recipient comes back either as a string id or as a
 * PatientRecipient. A staff recipient's id is its recipientId, and a pool's id is the RoutingPool
 * enum name. RecipientSearchDialog picks the patient, pool or staff dialog from the recipient
 * type.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MessagePriority
import com.torsario.parsai.inbox.MessageTemplate
import com.torsario.parsai.inbox.PatientRecipient
import com.torsario.parsai.inbox.RoutingPool

// The parts of ComposeMessageScreen: the fields of the form and its four dialogs.

/** The message type the compose screen sends: a plain message, not a result or a refill. */
const val MESSAGE_TYPE_GENERAL = "general"

/**
 * Shows one chip per enum entry in declaration order, with the entry name shown lowercase except
 * its first letter; for example, PATIENT shows as "Patient".
 */
@Composable
fun RecipientTypeSelector(selectedType: MessageRecipientType, onTypeChange: (MessageRecipientType) -> Unit) {
    Row {
        MessageRecipientType.entries.forEach { type ->
            FilterChip(selected = type == selectedType, onClick = { onTypeChange(type) }, label = { Text(type.name.lowercase().replaceFirstChar { it.uppercase() }) })
        }
    }
}

@Composable
fun RecipientField(
    recipientType: MessageRecipientType,
    selectedRecipient: String?,
    selectedPatient: PatientRecipient?,
    searchQuery: String?,
    onSearchClick: () -> Unit,
    onPatientSearchClick: () -> Unit,
    onClearRecipient: () -> Unit,
    onCallToggle: (Boolean) -> Unit,
    onCall: Boolean,
) {
    // The label's precedence is the patient name first, then the recipient id, then the typed
    // query. An id that matches a RoutingPool name shows that pool's displayName, and any other
    // id, such as a staff id, shows as it is.
    val chosen = selectedPatient?.patientName ?: selectedRecipient?.let { id -> RoutingPool.entries.firstOrNull { it.name == id }?.displayName ?: id } ?: searchQuery
    Row {
        // For the patient type the chip opens the patient search, and for every other type it
        // opens the general recipient search.
        AssistChip(onClick = if (recipientType == MessageRecipientType.PATIENT) onPatientSearchClick else onSearchClick, label = { Text(chosen ?: "To: choose a recipient") })
        // Clear appears whenever a label was found, including when only a search query was typed.
        if (chosen != null) TextButton(onClick = onClearRecipient) { Text("Clear") }
    }
    // The on-call switch exists only for staff messages.
    if (recipientType == MessageRecipientType.STAFF) Row { Text("On call"); Switch(checked = onCall, onCheckedChange = onCallToggle) }
}

@Composable
fun SubjectField(subject: String, onSubjectChange: (String) -> Unit, onTemplateClick: () -> Unit, templates: List<String>) {
    OutlinedTextField(value = subject, onValueChange = onSubjectChange, label = { Text("Subject") }, modifier = Modifier.fillMaxWidth())
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        // Only the first three templates get quick chips, and tapping one replaces the whole
        // subject with that text.
        templates.take(3).forEach { AssistChip(onClick = { onSubjectChange(it) }, label = { Text(it) }) }
        // The full template list opens through the caller's callback.
        TextButton(onClick = onTemplateClick) { Text("Templates") }
    }
}

@Composable
fun PrioritySelector(priority: MessagePriority, onClick: () -> Unit) {
    // The chip only shows the current priority; choosing a different one happens in
    // PriorityDialog.
    AssistChip(onClick = onClick, label = { Text("Priority: ${priority.displayName}") })
}

@Composable
fun BodyField(body: String, onBodyChange: (String) -> Unit, onTemplateClick: () -> Unit) {
    // The body field is at least 160 dp tall.
    OutlinedTextField(value = body, onValueChange = onBodyChange, label = { Text("Message") }, modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp))
}

/** Staff to pick for a staff message, searched by name or department as the repository does; a pool message picks a routing pool. */
@Composable
fun RecipientSearchDialog(
    recipientType: MessageRecipientType,
    onDismiss: () -> Unit,
    onSelectRecipient: (String) -> Unit,
    onSelectPatient: (PatientRecipient) -> Unit,
    onSearchChange: (String) -> Unit,
    viewModel: InboxViewModel = viewModel(),
) {
    // These returns end the composable early, so the staff dialog below is not composed for the
    // patient or pool types.
    if (recipientType == MessageRecipientType.PATIENT) return PatientSearchDialog(onDismiss, onSelectPatient, viewModel)
    // Lists every routing pool and hands back the enum name, which RecipientField turns back into
    // the display name.
    if (recipientType == MessageRecipientType.POOL) return AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }, title = { Text("Pool") }, text = {
        Column(Modifier.verticalScroll(rememberScrollState())) { RoutingPool.entries.forEach { ListItem(headlineContent = { Text(it.displayName) }, supportingContent = { Text(it.description) }, modifier = Modifier.clickable { onSelectRecipient(it.name) }) } }
    })
    // The query lives only while the dialog is composed, so reopening the dialog starts it empty.
    var query by remember { mutableStateOf("") }
    val staff by viewModel.staffRecipients.collectAsState()
    // "Use" passes the typed text up as the search query without choosing anyone, and this button
    // does not close the dialog.
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = { onSearchChange(query) }) { Text("Use") } }, title = { Text("Recipient") }, text = {
        Column {
            OutlinedTextField(value = query, onValueChange = { query = it }, label = { Text("Search") })
            // Matching ignores case, and an empty query matches everyone. A staff member with no
            // department matches only by name.
            staff.filter { it.recipientName.contains(query, true) || it.department?.contains(query, true) == true }.forEach {
                ListItem(headlineContent = { Text(it.recipientName) }, supportingContent = { Text(it.department.orEmpty()) }, modifier = Modifier.clickable { onSelectRecipient(it.recipientId) })
            }
        }
    })
}

/** The patients of the in-basket's messages. */
@Composable
fun PatientSearchDialog(onDismiss: () -> Unit, onSelectPatient: (PatientRecipient) -> Unit, viewModel: InboxViewModel = viewModel()) {
    // Patients come from the messages already in the in-basket, not from a patient search.
    val messages by viewModel.allMessages.collectAsState()
    // Messages without a patient are skipped. When several messages share a patient, the first one
    // supplies the name and MRN.
    val patients = messages.filter { it.patientId != null }.distinctBy { it.patientId }
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }, title = { Text("Patient") }, text = {
        Column {
            patients.forEach {
                // A missing name is passed on as an empty string.
                ListItem(headlineContent = { Text(it.patientName.orEmpty()) }, supportingContent = { Text(it.patientMrn.orEmpty()) },
                    modifier = Modifier.clickable { onSelectPatient(PatientRecipient(it.patientId, it.patientName.orEmpty(), it.patientMrn, null, true)) })
            }
        }
    })
}

@Composable
fun TemplateDialog(onDismiss: () -> Unit, onSelectTemplate: (MessageTemplate) -> Unit, viewModel: InboxViewModel = viewModel()) {
    // Choosing hands back the whole template, not only its name.
    val templates by viewModel.templates.collectAsState()
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }, title = { Text("Templates") }, text = {
        Column { templates.forEach { ListItem(headlineContent = { Text(it.templateName) }, modifier = Modifier.clickable { onSelectTemplate(it) }) } }
    })
}

@Composable
fun PriorityDialog(priority: MessagePriority, onDismiss: () -> Unit, onSelect: (MessagePriority) -> Unit) {
    // The current priority's chip is shown as selected; picking one calls onSelect, and closing is
    // left to the caller.
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }, title = { Text("Priority") }, text = {
        Column { MessagePriority.entries.forEach { FilterChip(selected = it == priority, onClick = { onSelect(it) }, label = { Text(it.displayName) }) } }
    })
}
