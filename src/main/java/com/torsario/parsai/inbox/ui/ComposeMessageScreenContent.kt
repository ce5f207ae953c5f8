/*
 * Builds a single-screen message composer whose draft lives entirely in remembered local state:
 * recipient type, recipient id or patient, subject, body, priority and four dialog flags. The
 * content column and the dialogs only read that state and write it back through callbacks. The
 * top-bar Send button turns the state into one InboxViewModel.sendMessage call and then invokes
 * onSent. The recipient type decides which template strings are offered, which sendMessage field
 * carries the recipient id, and what the Send button needs before it is enabled. Each dialog is
 * shown while its flag is true and clears the flag itself on select or dismiss.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MessagePriority
import com.torsario.parsai.inbox.PatientRecipient

/**
 * Compose Message Screen — create a new message.
 *
 * - Select recipient (staff, patient, routing pool)
 * - Subject, body, priority selection
 * - Quick templates
 *
 * @param viewModel ViewModel
 * @param recipientType Currently unused
 * @param preselectedRecipientId Currently unused
 * @param preselectedPatientId Currently unused
 * @param replyToMessageId Currently unused
 * @param forwardMessageId Currently unused
 * @param onBack Navigate back callback
 * @param onSent Message sent callback
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeMessageScreen(
    viewModel: InboxViewModel = hiltViewModel(),
    recipientType: String? = null,
    preselectedRecipientId: String? = null,
    preselectedPatientId: String? = null,
    replyToMessageId: String? = null,
    forwardMessageId: String? = null,
    onBack: () -> Unit = {},
    onSent: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsState()

    // STAFF is the starting type. Changing the type clears selectedRecipientId and selectedPatient
    // but leaves searchQuery as it was.
    var selectedRecipientType by remember { mutableStateOf(MessageRecipientType.STAFF) }
    // One slot holds whatever the recipient search returned. It is sent as toUserId for STAFF, as
    // toRole for POOL, and as the fallback toPatientId for PATIENT, so the same string means
    // different things depending on selectedRecipientType.
    var selectedRecipientId by remember { mutableStateOf<String?>(null) }
    // Either the recipient search dialog or the patient search dialog can set this; neither clears
    // selectedRecipientId when doing so.
    var selectedPatient by remember { mutableStateOf<PatientRecipient?>(null) }
    // Only the recipient search dialog's onSearchChange and the clear action write this, and it is
    // passed to RecipientField for display.
    var searchQuery by remember { mutableStateOf<String?>(null) }
    var subject by remember { mutableStateOf("") }
    var body by remember { mutableStateOf("") }
    // ROUTINE goes out unless the priority dialog picks something else; nothing else here changes
    // it.
    var priority by remember { mutableStateOf(MessagePriority.ROUTINE) }
    var onCall by remember { mutableStateOf(false) }
    // The four show flags are independent, so nothing in this function stops two dialogs from
    // being open together if their triggers fire in turn.
    var showSearchDialog by remember { mutableStateOf(false) }
    var showPatientSearch by remember { mutableStateOf(false) }
    var showTemplateDialog by remember { mutableStateOf(false) }
    var showPriorityDialog by remember { mutableStateOf(false) }

    // Keyed on both the type and the patient, so picking a patient also recomputes the list, even
    // though its contents depend only on the type.
    val templates =
        remember(selectedRecipientType, selectedPatient) {
            // The when is used as a value, so it must cover every MessageRecipientType; adding a
            // new type will not compile until it gets a branch here and in the Send mapping.
            when (selectedRecipientType) {
                MessageRecipientType.PATIENT ->
                    listOf(
                        "Follow-up on your recent visit",
                        "Test results available",
                        "Prescription update",
                        "Appointment reminder",
                        "Response to your question",
                    )
                MessageRecipientType.STAFF ->
                    listOf(
                        "Patient consultation request",
                        "Please review",
                        "Urgent: Patient concern",
                        "FYI",
                        "Action needed",
                    )
                MessageRecipientType.POOL ->
                    listOf(
                        "Routing for review",
                        "Please handle",
                        "Follow-up needed",
                        "Patient callback request",
                    )
            }
        }

    // The Send action sits in the top bar rather than in the scrolling column, so it stays visible
    // however long the body grows.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("New Message") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // Back only calls onBack; the draft is held with remember, not saved
                        // state, so it is dropped once this composable leaves composition.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    Button(
                        onClick = {
                            viewModel.sendMessage(
                                toUserId =
                                    when (selectedRecipientType) {
                                        // Staff and patient messages both carry
                                        // selectedRecipientId as the user id; Send stays
                                        // disabled until a recipient is picked, though a
                                        // patient picked by search leaves this id null and
                                        // goes by toPatientId instead.
                                        MessageRecipientType.STAFF -> selectedRecipientId
                                        // Worked case: a patient chosen only through a search
                                        // dialog leaves this null, and the patient goes out solely
                                        // through toPatientId.
                                        MessageRecipientType.PATIENT -> selectedRecipientId
                                        // Pool messages have no user target; the picked pool id is
                                        // sent as toRole instead.
                                        MessageRecipientType.POOL -> null
                                    },
                                toPatientId =
                                    if (selectedRecipientType == MessageRecipientType.PATIENT) {
                                        // A patient object wins over the raw id. For example, if
                                        // selectedPatient has patientId "p1" and
                                        // selectedRecipientId is "u9", toPatientId is "p1" while
                                        // toUserId is still "u9".
                                        selectedPatient?.patientId ?: selectedRecipientId
                                    } else {
                                        // STAFF and POOL sends never carry a patient id, even if
                                        // selectedPatient was set before the type changed.
                                        null
                                    },
                                toRole =
                                    when (selectedRecipientType) {
                                        // Staff messages go by user id alone, with no role.
                                        MessageRecipientType.STAFF -> null
                                        // The pool picked in the recipient search.
                                        MessageRecipientType.POOL -> selectedRecipientId
                                        // Patient messages never carry a role, so toRole is
                                        // non-null only for POOL.
                                        MessageRecipientType.PATIENT -> null
                                    },
                                recipientType = selectedRecipientType,
                                subject = subject,
                                body = body,
                                messageType = MESSAGE_TYPE_GENERAL,
                                priority = priority,
                            )
                            onSent()
                        },
                        enabled =
                            body.isNotBlank() && (subject.isNotBlank() || body.isNotBlank()) &&
                                when (selectedRecipientType) {
                                    // Because body.isNotBlank() already satisfies the
                                    // subject-or-body clause, the effective rule is a non-blank
                                    // body plus a recipient. For example, subject "Hi" with body
                                    // "" keeps Send disabled, while an empty subject with body
                                    // "ok" and a staff id set enables it. PATIENT accepts either a
                                    // patient object or a raw id; STAFF and POOL need the id.
                                    MessageRecipientType.PATIENT ->
                                        selectedPatient != null || selectedRecipientId != null
                                    else -> selectedRecipientId != null
                                },
                        colors =
                            ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary,
                            ),
                        modifier = Modifier.padding(end = 8.dp),
                    ) {
                        // The icon is fixed at 16dp so it sits inline with the label inside the
                        // button.
                        Icon(
                            Icons.AutoMirrored.Filled.Send,
                            contentDescription = "Send",
                            modifier = Modifier.size(16.dp),
                        )
                        // This gives a 4dp gap between the send icon and its label.
                        Spacer(modifier = Modifier.width(4.dp))
                        // The Send click calls onSent as soon as sendMessage returns, without
                        // checking any result, so the caller navigates whether or not the send
                        // later succeeds.
                        Text("Send")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier =
                Modifier
                    .padding(padding)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // ── Recipient Type Selector ─────────────────────
            RecipientTypeSelector(
                selectedType = selectedRecipientType,
                onTypeChange = { type ->
                    selectedRecipientType = type
                    selectedRecipientId = null
                    selectedPatient = null
                },
            )

            // ── Recipient Field ─────────────────────────────
            RecipientField(
                recipientType = selectedRecipientType,
                selectedRecipient = selectedRecipientId,
                selectedPatient = selectedPatient,
                searchQuery = searchQuery,
                onSearchClick = { showSearchDialog = true },
                onPatientSearchClick = { showPatientSearch = true },
                onClearRecipient = {
                    selectedRecipientId = null
                    selectedPatient = null
                    searchQuery = null
                },
                onCallToggle = { onCall = it },
                onCall = onCall,
            )

            // ── Subject + Templates ─────────────────────────
            SubjectField(
                subject = subject,
                onSubjectChange = { subject = it },
                onTemplateClick = { showTemplateDialog = true },
                templates = templates,
            )

            // ── Priority Selector ───────────────────────────
            PrioritySelector(
                priority = priority,
                onClick = { showPriorityDialog = true },
            )

            // ── Body ────────────────────────────────────────
            BodyField(
                body = body,
                onBodyChange = { body = it },
                onTemplateClick = { showTemplateDialog = true },
            )
        }
    }

    // ── Recipient Search Dialog ─────────────────────────────
    if (showSearchDialog) {
        // Each of the three callbacks closes the dialog after storing its value. onSearchChange
        // also closes it, so entering a query ends the dialog; a picked id and a picked patient
        // are stored in separate slots.
        RecipientSearchDialog(
            recipientType = selectedRecipientType,
            onDismiss = { showSearchDialog = false },
            onSelectRecipient = { id ->
                selectedRecipientId = id
                showSearchDialog = false
            },
            onSelectPatient = { patient ->
                selectedPatient = patient
                showSearchDialog = false
            },
            onSearchChange = {
                searchQuery = it
                showSearchDialog = false
            },
        )
    }

    // ── Patient Search Dialog ───────────────────────────────
    if (showPatientSearch) {
        // This dialog sets only selectedPatient and does not change the recipient type, so picking
        // a patient while STAFF or POOL is selected has no effect on what Send transmits.
        PatientSearchDialog(
            onDismiss = { showPatientSearch = false },
            onSelectPatient = { patient ->
                selectedPatient = patient
                showPatientSearch = false
            },
        )
    }

    // ── Template Dialog ─────────────────────────────────────
    if (showTemplateDialog) {
        // Choosing a template overwrites both subject and body and discards any text already
        // typed. These template objects are separate from the plain subject strings that
        // SubjectField receives.
        TemplateDialog(
            onDismiss = { showTemplateDialog = false },
            onSelectTemplate = { template ->
                subject = template.subject
                body = template.body
                showTemplateDialog = false
            },
        )
    }

    // ── Priority Dialog ─────────────────────────────────────
    if (showPriorityDialog) {
        // The current priority is passed in so the dialog can show it as selected; dismissing
        // keeps the old value.
        PriorityDialog(
            priority = priority,
            onDismiss = { showPriorityDialog = false },
            onSelect = { p ->
                priority = p
                showPriorityDialog = false
            },
        )
    }
}
