/*
 * Compose UI for the medical scribe. ScribeScreen collects the view model's UI state and session
 * list as Compose state. It passes them, together with flags it remembers itself, to the
 * scaffold's top bar and content, and to the note-type dialog, history sheet and export dialog it
 * draws over the scaffold. Those overlay flags and the chosen note type exist only inside this
 * composable, while recording, transcript and note data come from ScribeViewModel. The internal
 * composables below draw the start, recording, processing and note views and the session lists.
 * None of them touches the view model: they take values, ScribeUiState or callbacks and report
 * user actions only through those callbacks.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Pause
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * Medical scribe screen: start or resume a session, record it, follow the live transcript, then
 * review, edit, finalize and export the generated note. History and export open over the screen.
 * Its callers name the way back either onNavigateBack or onNavigateToChat (back to the chat); the
 * top bar's back icon calls both.
 */
@Composable
fun ScribeScreen(
    viewModel: ScribeViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit = {},
    onNavigateToChat: () -> Unit = {}
) {
    // These are held as State objects and read through .value, so reads inside the effects and
    // lambdas below see the latest emission rather than a value captured when the lambda was
    // created.
    val uiState = viewModel.uiState.collectAsState()
    val sessions = viewModel.sessions.collectAsState()
    // One host serves the error effect, the offline-sync callback and the export handler, so their
    // messages queue in the same snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }
    // Tied to this composable, so snackbar coroutines launched from callbacks are cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Overlay visibility is remembered here rather than kept in the view model's state, so every
    // overlay starts closed each time the screen enters composition.
    val showNoteTypeDialog = remember { mutableStateOf(false) }
    val showHistorySheet = remember { mutableStateOf(false) }
    val showExportDialog = remember { mutableStateOf(false) }
    // Starts as SOAP on each entry into composition. The dialog's rows change it, and it is
    // handed, with the dialog flag, to the confirm action that starts the session.
    val selectedNoteType = remember { mutableStateOf(ScribeNoteType.SOAP) }

    // Keyed on the error value, so the effect restarts only when a different value arrives;
    // setting the same message twice in a row does not run it again.
    LaunchedEffect(uiState.value.error) {
        ShowErrorSnackbar(uiState, snackbarHostState, viewModel)
    }

    // Sessions recorded offline are sent once the connection returns.
    LaunchedEffect(uiState.value.isOnline) {
        // The key changes on both transitions, so the effect also runs when the connection drops.
        // This check limits syncing to the cases where isOnline is true: going from false to true,
        // or composing while already online.
        if (uiState.value.isOnline) {
            // A sync reporting 0 sessions stays silent. showSnackbar suspends, so from this plain
            // callback it is launched in the screen's scope.
            viewModel.syncOfflineSessions { count ->
                if (count > 0) scope.launch { snackbarHostState.showSnackbar("Synced $count offline session(s)") }
            }
        }
    }

    // Each helper returns a composable lambda that is invoked on the spot. The content receives
    // the Scaffold's padding so it can inset itself below the top bar.
    Scaffold(
        topBar = { ScribeScreenTopBar(uiState, { onNavigateBack(); onNavigateToChat() }, showHistorySheet, showExportDialog)() },
        snackbarHost = { ScribeScreenSnackbarHost(snackbarHostState)() }
    ) { padding ->
        ScribeScreenContent(uiState, showNoteTypeDialog, sessions, viewModel)(padding)
    }

    // Cancelling and tapping outside both use a DismissNoteTypeDialog built from the same flag.
    // Confirming goes through NoteTypeDoneStartSession, which also receives the view model and the
    // chosen type.
    if (showNoteTypeDialog.value) {
        AlertDialog(
            onDismissRequest = DismissNoteTypeDialog(showNoteTypeDialog),
            title = NoteTypeDialogTitle,
            text = {
                val onSelect = SelectNoteType(selectedNoteType)
                LazyColumn {
                    // Rows index into ScribeNoteType.entries, so the list follows the enum's
                    // declaration order and picks up any new entry.
                    items(ScribeNoteType.entries.size) { index ->
                        val type = ScribeNoteType.entries[index]
                        // The whole row is selectable, so tapping the label works as well as
                        // tapping the radio. Both call the same onSelect and compare against the
                        // same state, which keeps them in agreement.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .selectable(selected = type == selectedNoteType.value, onClick = { onSelect(type) })
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The radio's own onClick repeats the row's handler; without it a tap
                            // landing on the radio would be consumed by the radio alone.
                            RadioButton(selected = type == selectedNoteType.value, onClick = { onSelect(type) })
                            Text(type.displayName)
                        }
                    }
                }
            },
            confirmButton = { NoteTypeDialogConfirmButton(NoteTypeDoneStartSession(viewModel, showNoteTypeDialog, selectedNoteType))() },
            dismissButton = { NoteTypeDialogDismissButton(DismissNoteTypeDialog(showNoteTypeDialog))() }
        )
    }

    // The sheet content is called with the sheet's ColumnScope as this. The sheet gets the view
    // model and its own flag, so picking a session from it can act and close it.
    if (showHistorySheet.value) {
        ModalBottomSheet(
            onDismissRequest = DismissHistorySheet(showHistorySheet),
            content = { HistorySheetContent(sessions, viewModel, showHistorySheet)(this) }
        )
    }

    // The dialog has no dismiss button; tapping outside and the confirm button both close it
    // through DismissExportDialog. Picking a format goes to ExportFormatHandler, which receives
    // the scope and snackbar host so it can report the result.
    if (showExportDialog.value) {
        AlertDialog(
            onDismissRequest = DismissExportDialog(showExportDialog),
            title = ExportDialogTitle,
            text = { ExportDialogFormatContent(ExportFormatHandler(viewModel, showExportDialog, scope, snackbarHostState))() },
            confirmButton = { ExportDialogConfirmButtonContent(DismissExportDialog(showExportDialog))() }
        )
    }
}

/**
 * New session button above the three most recent sessions.
 */
@Composable
internal fun StartScreen(
    onStartSession: () -> Unit,
    sessions: List<ScribeSession>,
    onResumeSession: (ScribeSession) -> Unit,
    onDeleteSession: (ScribeSession) -> Unit
) {
    // This column does not scroll; only the recent-session list at the bottom does.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(Icons.Default.Mic, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(8.dp))
        Text("Medical Scribe", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(
            "Record the visit and get a structured clinical note",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(24.dp))
        // The whole start action is the caller's onStartSession. In ScribeScreen that is expected
        // to open the note-type dialog, whose flag is passed to the content.
        Button(onClick = onStartSession, modifier = Modifier.fillMaxWidth(), content = StartSessionButtonContent.content)
        // With no sessions, the heading and the list are left out entirely rather than drawn
        // empty.
        if (sessions.isNotEmpty()) {
            Spacer(Modifier.height(24.dp))
            Text(
                "Recent Sessions",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(8.dp))
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = StartScreenSessionList(sessions, onResumeSession, onDeleteSession)
            )
        }
    }
}

/**
 * Card(onClick) makes the whole card the resume target. The delete action is passed into the
 * content separately so it can sit on its own control.
 */
@Composable
internal fun SessionCard(session: ScribeSession, onClick: () -> Unit, onDelete: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        SessionCardContent(onDelete, session)(this)
    }
}

@Composable
internal fun SessionHistorySheet(
    sessions: List<ScribeSession>,
    onSelectSession: (ScribeSession) -> Unit,
    onDeleteSession: (ScribeSession) -> Unit
) {
    // Unlike StartScreen, this column fills only the width, sized for the bottom sheet it is drawn
    // in.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text("Session History", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        // The empty message is shown in addition to the LazyColumn, which is composed in both
        // cases.
        if (sessions.isEmpty()) {
            Text("No sessions yet", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = SessionHistorySheetItems(sessions, onSelectSession, onDeleteSession)
        )
    }
}

/**
 * Binds the session into the no-argument callbacks that SessionCardWrapper takes.
 */
@Composable
internal fun SessionHistoryItem(
    session: ScribeSession,
    onSelectSession: (ScribeSession) -> Unit,
    onDeleteSession: (ScribeSession) -> Unit
) {
    SessionCardWrapper(session, { onSelectSession(session) }, { onDeleteSession(session) })()
}

/**
 * Elapsed time, input level and the live transcript, with pause/resume and stop.
 */
@Composable
internal fun RecordingScreen(
    uiState: ScribeUiState,
    onToggleRecording: () -> Unit,
    onStop: () -> Unit,
    formatDuration: (Long) -> String
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label and its colour both follow isPaused: the error colour marks live recording,
        // and a muted colour marks a pause.
        Text(
            if (uiState.isPaused) "Paused" else "Recording",
            style = MaterialTheme.typography.titleMedium,
            color = if (uiState.isPaused) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.error
        )
        // The caller's formatDuration decides the unit and layout of recordingDuration; this line
        // only displays its result.
        Text(formatDuration(uiState.recordingDuration), style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(8.dp))
        // Clamped to 0..1, so out-of-range levels pin the bar: 1.4 draws it full and -0.2 draws it
        // empty.
        LinearProgressIndicator(
            progress = { uiState.audioLevel.coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(16.dp))
        // weight(1f) gives the transcript whatever height the header and buttons leave, which
        // keeps the controls at the bottom of the screen.
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            TranscriptionTextSlot(uiState.segments, uiState.transcription)()
        }
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
            // One button both pauses and resumes. The icon names the action a tap will take, not
            // the current state, so a paused session shows the microphone.
            FloatingActionButton(onClick = onToggleRecording) {
                if (uiState.isPaused) {
                    Icon(Icons.Default.Mic, contentDescription = "Resume")
                } else {
                    Icon(Icons.Default.Pause, contentDescription = "Pause")
                }
            }
            // Stop is a separate button in the error colour. What stopping does is up to the
            // caller's onStop.
            FloatingActionButton(
                onClick = onStop,
                containerColor = MaterialTheme.colorScheme.error,
                content = StopRecordingIcon.content
            )
        }
    }
}

@Composable
internal fun ProcessingScreen(percent: Int, message: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner is indeterminate and always moves; the bar below shows the actual
        // percentage.
        CircularProgressIndicator()
        Spacer(Modifier.height(16.dp))
        // percent is taken out of 100: 45 fills 0.45 of the bar.
        LinearProgressIndicator(progress = { percent / 100f }, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        // An empty message falls back to the generic text, so the screen never shows a blank line.
        Text(message.ifEmpty { "Processing..." }, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Note, codes and transcript tabs over the new-session and finalize buttons.
 */
@Composable
internal fun NoteScreen(
    uiState: ScribeUiState,
    onEdit: () -> Unit,
    onContentChange: (String) -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    onFinalize: () -> Unit,
    onNewSession: () -> Unit
) {
    // Remembered locally, so the Note tab (index 0) is shown each time NoteScreen enters
    // composition.
    val selectedTab = remember { mutableStateOf(0) }
    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selectedTab.value) {
            NoteScreenTabsContent(selectedTab)()
        }
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // 0 is the note and 1 the codes; every other index, including 2, shows the transcript.
            when (selectedTab.value) {
                0 -> NoteTab(uiState, onEdit, onContentChange, onSave, onCancel)
                1 -> CodesTab(uiState)
                else -> TranscriptTabSlot(uiState)()
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            OutlinedButton(onClick = onNewSession, content = NewSessionButtonContent.content)
            // Disabled once the current session is FINALIZED. With no current session the
            // comparison is false, so the button stays enabled.
            val finalized = uiState.currentSession?.status == ScribeSessionStatus.FINALIZED
            Button(onClick = onFinalize, enabled = !finalized) { FinalizeContent() }
        }
    }
}

@Composable
internal fun ColumnScope.NoteTab(
    uiState: ScribeUiState,
    onStartEditing: () -> Unit,
    onUpdateNote: (String) -> Unit,
    onSaveNote: () -> Unit,
    onCancelEditing: () -> Unit
) {
    // In read mode, drawing is handed to ScribeNoteTabContent with this ColumnScope, and the
    // function returns early.
    if (!uiState.isEditing) {
        ScribeNoteTabContent(uiState, onStartEditing)(this)
        return
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        EditNoteTitle()
        Spacer(Modifier.height(8.dp))
        // Bound to editedNote, not formattedNote. Each keystroke goes to onUpdateNote, and the
        // field shows only what comes back through the state, so typing appears only once the
        // caller writes it into editedNote.
        OutlinedTextField(
            value = uiState.editedNote,
            onValueChange = onUpdateNote,
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Cancel and Save only call their callbacks. Leaving edit mode depends on the caller
            // clearing isEditing in the state.
            TextButton(onClick = onCancelEditing) { CancelButtonText() }
            Spacer(Modifier.width(8.dp))
            Button(onClick = onSaveNote) { SaveButtonContent() }
        }
    }
}

@Composable
internal fun CodesTab(uiState: ScribeUiState) {
    // The list content is built by ScribeCodesTabListContent from the whole state.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        content = ScribeCodesTabListContent(uiState)
    )
}

@Composable
internal fun CodeCard(code: String, description: String, confidence: Float) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A fixed 88dp width keeps the descriptions aligned across cards, whatever the code's
            // length.
            Text(code, fontWeight = FontWeight.Bold, modifier = Modifier.width(88.dp))
            Text(description, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            // Multiplied by 100 and truncated toward zero: 0.876 shows as 87% and 0.999 as 99%.
            Text("${(confidence * 100).toInt()}%", style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
internal fun CodesTabEmLevelContent(emLevel: EmLevel) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Three lines: the code, its description, and the medical decision-making complexity
            // labelled MDM.
            Text("E/M Level: ${emLevel.code}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(emLevel.description, style = MaterialTheme.typography.bodyMedium)
            Text("MDM: ${emLevel.mdmComplexity}", style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
internal fun TranscriptTab(uiState: ScribeUiState) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The content lambda is called with this Column's scope so it can use weights inside it.
        TranscriptTabContent(uiState)(this)
    }
}

/**
 * The transcript line by line with its speakers, or the raw text while no segment has arrived.
 */
@Composable
internal fun TranscriptionText(segments: List<TranscriptionSegment>, rawText: String) {
    // Segments take precedence: once one arrives, rawText is no longer shown.
    if (segments.isEmpty()) {
        // With no text yet, a muted placeholder stands in; real text uses the normal surface
        // colour.
        Text(
            rawText.ifEmpty { "Listening..." },
            style = MaterialTheme.typography.bodyMedium,
            color = if (rawText.isEmpty()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface
        )
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each segment becomes one Text line, using the string that SegmentFormatter produces for
        // it.
        segments.forEach { segment ->
            Text(SegmentFormatter(segment).toString(), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
