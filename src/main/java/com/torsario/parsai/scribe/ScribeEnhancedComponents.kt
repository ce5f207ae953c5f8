/*
 * Picks and lays out the body of the enhanced scribe screen from a ScribeEnhancedUiState, and
 * turns user input into ScribeEnhancedViewModel calls through action objects built around the view
 * model. ScribeMainContent checks the stages in a fixed order: the start list, then recording,
 * then processing, then note review. Note review is a tab row over transcript, note and codes, and
 * it keeps the new-session and finalize actions pinned below. The note, specialty, patient and
 * export dialogs hold no result of their own, except the patient dialog's seeded field states.
 * Each dialog reports choices and confirm, skip or dismiss events through its callbacks.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/*
 * The enhanced scribe screen's parts that its lambdas call: the top bar, the three setup dialogs,
 * the body for each stage of a session, the note review with its tabs, and the cards they show.
 */

@Composable
internal fun ScribeTopBar(
    uiState: ScribeEnhancedUiState,
    onNavigateBack: () -> Unit,
    onShowHistory: () -> Unit,
    onShowExport: () -> Unit
) {
    TopAppBar(
        title = { ScribeTopBarTitle(uiState)() },
        navigationIcon = { ScribeTopBarNavigationIcon(onNavigateBack)() },
        actions = { ScribeTopBarActions(uiState, onShowHistory, onShowExport)(this) }
    )
}

/**
 * Start screen, recording, processing or note review, whichever the session is in.
 */
@Composable
internal fun ScribeMainContent(
    paddingValues: PaddingValues,
    uiState: ScribeEnhancedUiState,
    sessions: List<ScribeSession>,
    viewModel: ScribeEnhancedViewModel,
    clipboardManager: ClipboardManager,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // The copy action receives this State rather than a plain value, so it reads the newest
    // uiState when it runs, not the one from the composition that built it.
    val state = rememberUpdatedState(uiState)
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // The branches are tested top to bottom, so recording takes priority over processing. For
        // example, currentSession null with isRecording false and isProcessing true still shows
        // the start list, because the first branch matches first.
        when {
            uiState.currentSession == null && !uiState.isRecording -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = startScreenListContent(
                    sessions,
                    ResumeSessionAction(viewModel),
                    LoadSessionAction(viewModel),
                    DeleteSessionAction(viewModel)
                )
            )
            uiState.isRecording -> {
                // The pulse state is remembered only inside the recording branch, so it is dropped
                // when recording ends and starts again at 1f the next time.
                val pulse = remember { mutableStateOf(1f) }
                with(RecordingStatusContent(FormatDurationFunction(viewModel), uiState, pulse)) { invoke() }
                RecordingLiveTranscriptColumn(uiState)
            }
            // Processing shows only the progress percent and message, and every other review state
            // falls through to NoteReviewScreen.
            uiState.isProcessing -> ProcessingScreen(uiState.progressPercent, uiState.progressMessage)
            else -> NoteReviewScreen(
                uiState = uiState,
                onTabSelected = SelectTabAction(viewModel),
                onStartEditing = StartEditingAction(viewModel),
                onUpdateNote = UpdateEditedNoteAction(viewModel),
                onSaveNote = SaveEditedNoteAction(viewModel),
                onCancelEditing = CancelEditingAction(viewModel),
                onFinalize = FinalizeSessionAction(viewModel),
                onNewSession = ClearSessionAction(viewModel),
                onToggleIcdCode = ToggleIcdCodeAction(viewModel),
                onToggleCptCode = ToggleCptCodeAction(viewModel),
                onCopyNote = CopyNoteToClipboardAction(clipboardManager, coroutineScope, state, snackbarHostState)
            )
        }
    }
}

/**
 * Tabs over the transcript, the note and the codes, with new-session and finalize below.
 */
@Composable
internal fun NoteReviewScreen(
    uiState: ScribeEnhancedUiState,
    onTabSelected: (Int) -> Unit,
    onStartEditing: () -> Unit,
    onUpdateNote: (String) -> Unit,
    onSaveNote: () -> Unit,
    onCancelEditing: () -> Unit,
    onFinalize: () -> Unit,
    onNewSession: () -> Unit,
    onToggleIcdCode: (String) -> Unit,
    onToggleCptCode: (String) -> Unit,
    onCopyNote: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The highlighted tab comes from uiState, and a click reaches onTabSelected but changes
        // nothing here until the state comes back updated.
        TabRow(selectedTabIndex = uiState.selectedTab) {
            NoteReviewTabsContent(uiState, onTabSelected)
        }
        // Weight 1f gives the tab body all the height left between the tabs and the actions row,
        // which keeps the actions at the bottom.
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // Index 0 is the transcript and 1 is the note. Any other value, such as 2 or an
            // out-of-range 5, shows the codes list.
            when (uiState.selectedTab) {
                0 -> transcriptTabContent(uiState)(this)
                1 -> NoteTab(uiState, onStartEditing, onUpdateNote, onSaveNote, onCancelEditing, onCopyNote)
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    content = CodesTabListContent(uiState, onToggleIcdCode, onToggleCptCode)
                )
            }
        }
        NoteReviewActionsContent(onNewSession, onFinalize, uiState)
    }
}

@Composable
internal fun NoteTab(
    uiState: ScribeEnhancedUiState,
    onStartEditing: () -> Unit,
    onUpdateNote: (String) -> Unit,
    onSaveNote: () -> Unit,
    onCancelEditing: () -> Unit,
    onCopyNote: () -> Unit
) {
    // The read-only note view returns early, so the editor below is composed only while isEditing
    // is true.
    if (!uiState.isEditing) {
        NoteTabContent(uiState, onCopyNote, onStartEditing)
        return
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        EditingNoteTitle.content()
        Spacer(Modifier.height(8.dp))
        // The field always shows uiState.editedNote, so a keystroke appears only after
        // onUpdateNote feeds the new text back through the state. Weight 1f lets the field take
        // the height that the title and buttons leave.
        OutlinedTextField(value = uiState.editedNote, onValueChange = onUpdateNote, modifier = Modifier.fillMaxWidth().weight(1f))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancelEditing, content = CancelEditingLabel.content)
            Spacer(Modifier.width(8.dp))
            Button(onClick = onSaveNote, content = SaveNoteLabel.content)
        }
    }
}

@Composable
internal fun NoteTypeSelectionDialog(
    selectedType: EnhancedNoteType,
    onTypeSelected: (EnhancedNoteType) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside or pressing back runs onDismiss, which is kept separate from onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = NoteTypeSelectionDialogTitle.content,
        text = { NoteTypeListContent(onTypeSelected, selectedType) },
        confirmButton = { NoteTypeSelectionDialogConfirmButton(onConfirm)() },
        dismissButton = { NoteTypeSelectionDialogDismissButton(onDismiss)() }
    )
}

@Composable
internal fun SpecialtySelectionDialog(
    selectedSpecialty: MedicalSpecialty?,
    onSpecialtySelected: (MedicalSpecialty) -> Unit,
    onConfirm: () -> Unit,
    onSkip: () -> Unit,
    onDismiss: () -> Unit
) {
    // Skip and dismiss are separate callbacks, so closing the dialog is not the same as choosing
    // to skip the specialty.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = SpecialtySelectionDialogTitle.content,
        text = { SpecialtySelectionContent(onSpecialtySelected, selectedSpecialty)() },
        confirmButton = { SpecialtyConfirmButton(onConfirm)() },
        dismissButton = { SpecialtySkipButton(onSkip)() }
    )
}

@Composable
internal fun PatientInfoDialog(
    patientName: String,
    patientMrn: String,
    onPatientInfoChanged: (String, String) -> Unit,
    onConfirm: () -> Unit,
    onSkip: () -> Unit,
    onDismiss: () -> Unit
) {
    // Both field states take their values from the parameters only the first time this composes.
    // Later changes to patientName or patientMrn do not reset them while the dialog stays on
    // screen.
    val nameState = remember { mutableStateOf(patientName) }
    val mrnState = remember { mutableStateOf(patientMrn) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = PatientInfoDialogTitle.content,
        text = { PatientInfoFields(onPatientInfoChanged, nameState, mrnState) },
        confirmButton = { PatientInfoConfirmButton(onConfirm) },
        dismissButton = { PatientInfoSkipButton(onSkip) }
    )
}

@Composable
internal fun ExportDialog(onDismiss: () -> Unit, onExport: (EnhancedExportFormat) -> Unit) {
    // The only button cancels and calls the same onDismiss as tapping outside, while formats are
    // picked inside the content through onExport.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = EnhancedExportDialogTitle.content,
        text = { ExportDialogContent(onExport)() },
        confirmButton = { TextButton(onClick = onDismiss, content = EnhancedExportDialogCancelLabel.content) }
    )
}

@Composable
internal fun FeatureChip(icon: ImageVector, text: String) {
    // The chip uses the secondary container colour with 16dp rounded corners.
    Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
        FeatureChipContent(icon, text)()
    }
}

@Composable
internal fun SessionListItem(session: ScribeSession, onClick: () -> Unit, onDelete: () -> Unit) {
    // A tap anywhere on the card opens the session, and deletion goes through the content, which
    // receives onDelete.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The content builder is applied to the Card's column scope.
        SessionListItemContent(session, onDelete)(this)
    }
}

@Composable
internal fun TranscriptionSegmentItem(segment: EnhancedTranscriptionSegment) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
        // The speaker label sits on the speaker's colour at 15% alpha, so each speaker keeps its
        // hue while the text stays readable.
        Surface(shape = RoundedCornerShape(4.dp), color = Color(segment.speaker.color).copy(alpha = 0.15f)) {
            transcriptionSegmentItemContent(segment)()
        }
        Spacer(Modifier.width(8.dp))
        // Weight 1f gives the segment text the rest of the row, so long text wraps beside the
        // label instead of pushing it away.
        Text(segment.text, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
    }
}

@Composable
internal fun IcdCodeCard(code: EnhancedIcdCode, isSelected: Boolean, onToggle: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The checkbox shows isSelected from the caller, and a check change is handed to
            // onToggle through the callback wrapper.
            Checkbox(checked = isSelected, onCheckedChange = IcdToggleCallback(onToggle))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(code.code, fontWeight = FontWeight.Bold)
                    // The primary badge is drawn only for codes marked isPrimary.
                    if (code.isPrimary) {
                        Spacer(Modifier.width(8.dp))
                        Surface(shape = RoundedCornerShape(4.dp), color = MaterialTheme.colorScheme.tertiary) {
                            PrimaryBadgeText.invoke()
                        }
                    }
                }
                Text(code.description, style = MaterialTheme.typography.bodySmall)
            }
            // Confidence is scaled to a percent and truncated toward zero, so 0.876 shows as 87%
            // and 0.999 as 99%.
            Text("${(code.confidence * 100).toInt()}%", style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
internal fun CptCodeCard(code: EnhancedCptCode, isSelected: Boolean, onToggle: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = isSelected, onCheckedChange = CptCodeCardToggle(onToggle))
            Column(modifier = Modifier.weight(1f)) {
                Text(code.code, fontWeight = FontWeight.Bold)
                Text(code.description, style = MaterialTheme.typography.bodySmall)
            }
            // The percent is truncated the same way as on the ICD card, so 0.5 shows as 50%.
            Text("${(code.confidence * 100).toInt()}%", style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
internal fun EmLevelCard(em: EnhancedEmLevel) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text("E/M Level: ${em.code}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(em.description, style = MaterialTheme.typography.bodyMedium)
            // Complexity and time share one line, for example a totalTimeMinutes of 25 ends the
            // line with "· 25 min".
            Text("MDM: ${em.mdmComplexity} · ${em.totalTimeMinutes} min", style = MaterialTheme.typography.bodySmall)
        }
    }
}
