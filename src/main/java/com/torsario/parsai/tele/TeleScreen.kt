/*
 * Compose UI for telemedicine, driven by TelehealthViewModel's UI state, where the view model
 * holds the loading, error, call and dialog flags read here. On first composition TeleScreen gives
 * the view model the provider's id, display name and email, then runs TeleScreenLoad. A second
 * effect joins the visit named by joinVisitId. A third collects call events: for each room name it
 * starts TelehealthActivity with the selected visit and token, then calls onNavigateToMeeting. The
 * floating button, quick actions and waiting room appear only when canHost is true, and the
 * internal composables below draw the cards, rows and dialog they use.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.LocalShortcutAction
import com.torsario.parsai.ShortcutType
import com.torsario.parsai.auth.AuthUserInfo
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.telemedicine.TelehealthActivity
import com.torsario.parsai.telemedicine.TelehealthViewModel
import com.torsario.parsai.telemedicine.TelehealthVisit
import com.torsario.parsai.telemedicine.WaitingRoomState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The telemedicine tab: upcoming visits, the waiting room, quick actions and the dialogs for
 * errors, pre-visit context and scheduling. Joining a visit opens the meeting in TelehealthActivity.
 */
@Composable
fun TeleScreen(
    onNavigateToMeeting: (String) -> Unit,
    onNavigateToSchedule: () -> Unit,
    viewModel: TelehealthViewModel = hiltViewModel(),
    selectedPatient: State<Patient2?> = remember { mutableStateOf(null) },
    // A spoken appointment's details: the Schedule Visit dialog's reason.
    scheduleReason: MutableState<String> = remember { mutableStateOf("") },
    // The signed-in user is the provider whose visits, waiting room and meetings these are.
    provider: AuthUserInfo? = hiltViewModel<AuthViewModel>().getCurrentUser(),
    // A visit to join at once: the JOIN_TELE action's meeting_id or /tele/{id} (MainActivity's shortcut state).
    joinVisitId: String? = LocalShortcutAction.current.let { if (it.type == ShortcutType.JOIN_TELE) it.meetingId else null },
    // Admit, instant meetings and the Epic import are the host's: only a role that may host is offered them.
    canHost: Boolean = hiltViewModel<AuthViewModel>().canHostTelemedicine(),
) {
    // Read through .value, so the effects and callbacks below see the current state when they run.
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on the view model, so this runs once per view model instance, not on every
    // recomposition. Provider info is set before TeleScreenLoad is called.
    LaunchedEffect(viewModel) {
        // The display name joins firstName and lastName with a space, dropping nulls: "A" and "B"
        // give "A B", and "A" with null gives "A". An empty result falls back to username, and a
        // null email becomes an empty string. With no signed-in user, nothing is set.
        provider?.let { viewModel.setProviderInfo(it.id, listOfNotNull(it.firstName, it.lastName).joinToString(" ").ifEmpty { it.username }, it.email.orEmpty()) }
        TeleScreenLoad(viewModel)
    }
    // Re-runs when joinVisitId changes. It is skipped for null or when that visit is already
    // selected, so re-entering the screen with the same shortcut does not join again.
    LaunchedEffect(joinVisitId) {
        if (joinVisitId != null && viewModel.uiState.value.selectedVisit?.visitId != joinVisitId) viewModel.joinVisit(joinVisitId)
    }
    // A separate effect so that event collection is not held up behind loading; it keeps
    // collecting while the screen stays composed.
    LaunchedEffect(viewModel) {
        TeleScreenCallEvents(viewModel) { roomName ->
            // The visit and token were stored by joinCall before Joined was emitted.
            val state = viewModel.uiState.value
            // Missing visit data becomes empty strings and the token may be null; the activity is
            // started before the caller's navigation runs.
            TelehealthActivity.start(
                context,
                roomName,
                state.selectedVisit?.patientName ?: "",
                state.selectedVisit?.visitId ?: "",
                state.currentJwt?.token,
                state.providerName,
            )
            onNavigateToMeeting(roomName)
        }
    }

    // Without canHost there is no floating button, so a user who cannot host has no entry to it.
    Scaffold(
        topBar = { TeleScreenTopBar(selectedPatient, uiState, viewModel) },
        floatingActionButton = { if (canHost) TeleScreenFab(viewModel, selectedPatient) },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // An indeterminate bar spans the width while visits load, above any banner or card.
            if (uiState.value.isLoadingVisits) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // The banner appears only while visitsError is non-null and receives the view model so
            // it can act on the error.
            uiState.value.visitsError?.let { error -> ErrorBanner(error, viewModel) }
            if (uiState.value.isJoiningCall) {
                // isJoiningCall and isInCall are checked separately, so both cards can show at
                // once if the state sets both.
                Card(modifier = Modifier.padding(16.dp), content = JoiningCallContent)
            }
            if (uiState.value.isInCall) {
                // A missing selected visit gives an empty patient name rather than hiding the
                // card.
                InCallCard(uiState.value.selectedVisit?.patientName.orEmpty(), uiState.value.isScribeEnabled, viewModel)
            }
            // Schedule and Refresh stay in the top bar for a user who cannot host.
            if (canHost) QuickActionsRow(
                onInstant = StartInstantMeetingAction(viewModel, selectedPatient),
                onSchedule = TeleScreenShowScheduleAction(viewModel),
                onHistory = TeleScreenRefreshAction(viewModel),
                onSettings = { viewModel.importFromEpic() },
            )
            // AdmitPatientAction wraps the view model; each entry's Admit button hands it that
            // entry.
            if (canHost) WaitingRoomSection(uiState.value.waitingRoom, AdmitPatientAction(viewModel))
            // The list is measured after the rows above it, so fillMaxSize takes only the height
            // they leave.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = TeleScreenVisitItems(uiState, viewModel),
            )
        }
    }

    // Title, text and both dismiss routes are helpers built around the view model and state.
    if (uiState.value.showError) {
        AlertDialog(
            onDismissRequest = ErrorDialogDismissAction(viewModel),
            confirmButton = { ErrorDialogConfirmButton(viewModel) },
            title = ErrorDialogTitle,
            text = { ErrorDialogText(uiState) },
        )
    }
    // Outside tap and confirm both close the dialog; PreVisitDialogCloseAction mirrors the dismiss
    // action.
    if (uiState.value.showPreVisitContext) {
        AlertDialog(
            onDismissRequest = PreVisitDialogDismissAction(viewModel),
            confirmButton = { PreVisitDialogConfirmButton(viewModel) },
            title = { Text("Pre-visit Context") },
            text = { PreVisitDialogText(uiState) },
        )
    }
    // Tapping outside only hides the dialog. Leave hides it and then leaves the call. End & Export
    // calls endCallAndExport without hiding anything here, so closing the dialog depends on the
    // view model.
    if (uiState.value.showEndCallDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.showEndCallDialog(false) },
            title = { Text("End Call") },
            text = { Text("End the visit and export the encounter to Epic?") },
            confirmButton = { TextButton(onClick = { viewModel.endCallAndExport() }, content = { Text("End & Export") }) },
            dismissButton = {
                TextButton(onClick = {
                    viewModel.showEndCallDialog(false)
                    viewModel.leaveCall()
                }, content = { Text("Leave") })
            },
        )
    }
    // On schedule, the dialog is hidden first, then scheduleVisit runs, and onNavigateToSchedule
    // is called as soon as that call returns.
    if (uiState.value.showScheduleDialog) {
        ScheduleVisitDialog(
            spoken = scheduleReason,
            onDismiss = { viewModel.showScheduleDialog(false) },
            onSchedule = { patientName, reason ->
                viewModel.showScheduleDialog(false)
                viewModel.scheduleVisit(patientName, reason)
                onNavigateToSchedule()
            },
        )
    }
}

/**
 * One visit: patient, time, type and status, with Join and Pre-visit buttons.
 */
@Composable
internal fun VisitCard(
    visit: TelehealthVisit,
    onJoin: () -> Unit,
    onPreVisit: () -> Unit,
    isJoining: Boolean,
) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(visit.patientName, style = MaterialTheme.typography.titleMedium)
            // The pattern gives a month abbreviation, the day and 24-hour time in Locale.US and
            // the device's time zone. scheduledStartTime is read as epoch milliseconds, the unit
            // Date takes.
            Text(
                text = "${SimpleDateFormat("MMM d, HH:mm", Locale.US).format(Date(visit.scheduledStartTime))} · " +
                    "${visit.scheduledDuration} min · ${visit.visitType.name} · ${visit.status.name}",
                style = MaterialTheme.typography.bodySmall,
            )
            // A null or empty chief complaint adds no line at all.
            visit.chiefComplaint?.takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Join is disabled while isJoining is true; Pre-visit stays enabled throughout.
                Button(onClick = onJoin, enabled = !isJoining, content = { Text("Join") })
                OutlinedButton(onClick = onPreVisit, content = { Text("Pre-visit") })
            }
        }
    }
}

/**
 * The visit in progress: the scribe linked to it, and ending it (with the export to Epic).
 */
@Composable
internal fun InCallCard(patientName: String, isScribeEnabled: Boolean, viewModel: TelehealthViewModel) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("In call: $patientName", style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The button's label follows isScribeEnabled, so it always names what a tap will
                // do.
                OutlinedButton(onClick = { viewModel.toggleScribe() }, content = { Text(if (isScribeEnabled) "Stop Scribe" else "Start Scribe") })
                // This only opens the end-call dialog; the actual ending happens from that
                // dialog's buttons.
                Button(onClick = { viewModel.showEndCallDialog(true) }, content = { Text("End Call") })
            }
        }
    }
}

@Composable
internal fun EmptyTeleState(onSchedule: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The schedule action is the caller's; the card itself holds no state.
        EmptyTeleStateIcon()
        Text("No upcoming visits", style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Button(onClick = onSchedule, content = { Text("Schedule Visit") })
    }
}

@Composable
internal fun QuickActionButton(
    icon: ImageVector,
    label: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The whole card is the click target; its icon and label come from QuickActionButtonContent.
    Card(onClick = onClick, modifier = modifier, colors = CardDefaults.cardColors()) {
        QuickActionButtonContent(icon, label).invoke()
    }
}

@Composable
internal fun QuickActionsRow(
    onInstant: () -> Unit,
    onSchedule: () -> Unit,
    onHistory: () -> Unit,
    onSettings: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Equal weights split the row into four equal widths. onHistory is drawn as Refresh and
        // onSettings as Epic; TeleScreen passes its refresh and Epic import actions to them.
        QuickActionButton(Icons.Default.Videocam, "Instant", Modifier.weight(1f), onInstant)
        QuickActionButton(Icons.Default.Schedule, "Schedule", Modifier.weight(1f), onSchedule)
        QuickActionButton(Icons.Default.History, "Refresh", Modifier.weight(1f), onHistory)
        QuickActionButton(Icons.Default.CloudDownload, "Epic", Modifier.weight(1f), onSettings)
    }
}

@Composable
internal fun ScheduleVisitDialog(
    onDismiss: () -> Unit,
    spoken: MutableState<String> = remember { mutableStateOf("") },
    onSchedule: (patientName: String, reason: String) -> Unit,
) {
    // The patient name is remembered by the dialog, so it starts empty on each opening.
    val patientName = remember { mutableStateOf("") }
    // Spoken details are the reason of this opening only.
    val reason = remember { mutableStateOf(spoken.value) }
    // Clears the shared text after the copy above is taken, so the next opening starts empty
    // unless new speech arrives.
    LaunchedEffect(Unit) { spoken.value = "" }
    // Confirm passes the field values as they are at the moment of the tap, without checking for
    // blanks.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Schedule Visit") },
        text = { ScheduleVisitDialogFields(patientName, reason).invoke() },
        confirmButton = { ScheduleVisitDialogConfirmButton { onSchedule(patientName.value, reason.value) }.invoke() },
        dismissButton = { ScheduleVisitDialogDismissButton(onDismiss).invoke() },
    )
}

/**
 * Patients waiting for this provider, each with an Admit button.
 */
@Composable
internal fun WaitingRoomSection(
    waitingRoom: WaitingRoomState?,
    onAdmit: (com.torsario.parsai.telemedicine.WaitingRoomEntry) -> Unit,
) {
    // A null waiting room and an empty one are treated alike: nothing is drawn, not even the
    // header.
    val entries = waitingRoom?.entries.orEmpty()
    if (entries.isEmpty()) return
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The header shows the count, for example "Waiting Room (3)" for three entries.
        Text("Waiting Room (${entries.size})", style = MaterialTheme.typography.titleSmall)
        entries.forEach { entry ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The wait is shown in whole minutes from the entry's estimate.
                Text("${entry.patientName} · ${entry.estimatedWaitMinutes} min")
                TextButton(onClick = { onAdmit(entry) }, content = { Text("Admit") })
            }
        }
    }
}
