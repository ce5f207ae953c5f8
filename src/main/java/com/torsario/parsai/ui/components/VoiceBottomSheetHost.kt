package com.torsario.parsai.ui.components

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.voice.SaveCommand
import com.torsario.parsai.voice.VoiceIntent
import com.torsario.parsai.voice.VoiceViewModel

/**
 * Voice mode: the voice bottom sheet joined to VoiceViewModel. Both voice sockets are opened while
 * it shows. A stop while the sheet's own scribe session runs is carried out by the view model;
 * every other recognised command (question, appointment, patient search, start scribe, and a
 * stop or the save after a session's stop) goes to onCommand for the screen that acts on it.
 */
/** The commands a screen showing the sheet has no target for go here (MainScreen: patient search, appointment, the scribe tab). */
val LocalVoiceCommandHandler = staticCompositionLocalOf<(VoiceIntent) -> Unit> { {} }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceBottomSheetHost(
    onCommand: (VoiceIntent) -> Unit,
    onDismiss: () -> Unit,
    viewModel: VoiceViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the view model, so the permission check and both connects run once per view model
    // while the sheet is composed. The permission is read only on entry, so a grant made while the
    // sheet shows is not seen here.
    DisposableEffect(viewModel) {
        viewModel.updatePermissionStatus(
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        )
        viewModel.connect()
        viewModel.connectLive()
        // This runs when the sheet leaves composition or the view model changes.
        onDispose { viewModel.disconnect() }
    }
    LaunchedEffect(viewModel) {
        // Collection lasts as long as the sheet is composed, so commands emitted after it closes
        // reach neither the view model here nor onCommand.
        viewModel.commandEvents.collect { command ->
            // executeCommand re-emits a save once the session has stopped, which then goes out
            // (the view model's state, which the composition may not have caught up with yet).
            if (command is SaveCommand && viewModel.uiState.value.scribeSession != null) {
                viewModel.executeCommand(command)
            } else {
                onCommand(command)
            }
        }
    }

    VoiceBottomSheet(
        uiState = uiState,
        onStartListening = viewModel::startListening,
        onStopListening = viewModel::stopListening,
        onSpeak = { text -> viewModel.speak(text) },
        onVoiceChange = viewModel::setVoice,
        onModeChange = viewModel::setInteractionMode,
        onStartScribe = { noteType -> viewModel.startScribe(noteType) },
        onStopScribe = { viewModel.stopScribe() },
        onDismiss = onDismiss,
    )
}
