/*
 * Renders a voice-scribe screen from the view model's state and forwards user actions back to it.
 * The screen collects `uiState` and `sessions` as Compose state, so each emission recomposes the
 * scaffold, the record button and the dialogs. The floating button toggles between starting a
 * session and stopping a recording. Errors appear as snackbars, and the export result arrives
 * through a callback that launches its own snackbar. The note type, specialty, patient and export
 * dialogs overlay the scaffold, and each one shows only while its flag in `uiState` is true.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

@Composable
fun ScribeEnhancedScreen(
    viewModel: ScribeEnhancedViewModel = viewModel(),
    onNavigateBack: () -> Unit = {}
) {
    // The delegated `by` read always gives the latest emitted state, and each new emission
    // triggers recomposition.
    val uiState by viewModel.uiState.collectAsState()
    val sessions by viewModel.sessions.collectAsState()
    // `remember` keeps one host across recompositions, so a snackbar that is showing is not lost
    // when state changes.
    val snackbarHostState = remember { SnackbarHostState() }
    // This scope is tied to the composition and is cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    
    // Show error snackbar
    LaunchedEffect(uiState.showError) {
        // The effect restarts only when `showError` changes, and the null check guards the `!!` on
        // the next line.
        if (uiState.showError && uiState.error != null) {
            snackbarHostState.showSnackbar(uiState.error!!)
            // This runs only after `showSnackbar` returns, which happens once the snackbar is
            // dismissed or times out.
            viewModel.clearError()
        }
    }
    
    Scaffold(
        topBar = {
            ScribeTopBar(
                uiState = uiState,
                onNavigateBack = onNavigateBack,
                onShowHistory = { },
                onShowExport = { viewModel.showExportDialog(true) }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            if (!uiState.isProcessing) {
                // The button is removed entirely while `isProcessing` is true, so a second start
                // or stop cannot be sent during processing.
                FloatingActionButton(
                    onClick = {
                        if (uiState.isRecording) {
                            viewModel.stopRecording()
                        } else {
                            viewModel.startSession()
                        }
                    },
                    containerColor = if (uiState.isRecording) 
                        MaterialTheme.colorScheme.error 
                    else 
                        MaterialTheme.colorScheme.primary
                ) {
                    // The icon and its content description both follow `isRecording`, so screen
                    // readers announce the same action the icon shows.
                    Icon(
                        if (uiState.isRecording) Icons.Default.Stop else Icons.Default.Mic,
                        if (uiState.isRecording) "Stop Recording" else "Start Recording",
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
    ) { paddingValues ->
        ScribeMainContent(
            paddingValues = paddingValues,
            uiState = uiState,
            sessions = sessions,
            viewModel = viewModel,
            clipboardManager = clipboardManager,
            coroutineScope = coroutineScope,
            snackbarHostState = snackbarHostState
        )
    }
    
    // Dialogs
    if (uiState.showNoteTypeDialog) {
        // The dialogs are declared after `Scaffold`, so they draw over it.
        NoteTypeSelectionDialog(
            selectedType = uiState.selectedNoteType,
            onTypeSelected = { ScribeEnhancedNoteTypeSelected(viewModel)(it) },
            onConfirm = { NoteTypeDoneShowSpecialty(viewModel)() },
            onDismiss = { NoteTypeDismissAction(viewModel)() }
        )
    }
    
    if (uiState.showSpecialtyDialog) {
        SpecialtySelectionDialog(
            selectedSpecialty = uiState.selectedSpecialty,
            onSpecialtySelected = SpecialtySelectedHandler(viewModel),
            onConfirm = SpecialtyDoneShowPatient(viewModel),
            onSkip = SpecialtyDoneStartSession(viewModel),
            onDismiss = SpecialtyDismissAction(viewModel)
        )
    }
    
    if (uiState.showPatientDialog) {
        PatientInfoDialog(
            patientName = uiState.patientName,
            patientMrn = uiState.patientMrn,
            onPatientInfoChanged = { name, mrn -> viewModel.setPatientInfo(uiState.patientId, name, mrn) },
            onConfirm = PatientDoneStartSession(viewModel),
            onSkip = PatientDoneStartSessionAlt(viewModel),
            onDismiss = PatientDismissAction(viewModel)
        )
    }
    
    if (uiState.showExportDialog) {
        ExportDialog(
            onDismiss = { viewModel.showExportDialog(false) },
            onExport = { format ->
                viewModel.showExportDialog(false)
                viewModel.exportNote(format) { result ->
                    coroutineScope.launch {
                        // `launch` is needed because `showSnackbar` suspends and the export
                        // callback is not a coroutine, and `fold` picks the success or failure
                        // message.
                        result.fold(
                            onSuccess = { 
                                snackbarHostState.showSnackbar("Exported successfully")
                            },
                            onFailure = { 
                                snackbarHostState.showSnackbar("Export failed: ${it.message}")
                            }
                        )
                    }
                }
            }
        )
    }
}
