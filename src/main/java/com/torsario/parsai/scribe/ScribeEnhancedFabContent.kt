/*
 * Draws an extended floating action button labelled "Start New Session" that opens the note type
 * dialog. Nothing is drawn once the state has a current session or is recording. Because uiState
 * is a Compose State, the button appears and disappears on recomposition as those two fields
 * change.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class ScribeEnhancedFabContent(
    private val uiState: State<ScribeEnhancedUiState>,
    private val viewModel: ScribeEnhancedViewModel
) {
    @Composable
    operator fun invoke() {
        // The button is only offered while no session is open and nothing is being recorded
        if (uiState.value.currentSession == null && !uiState.value.isRecording) {
            // The click passes true to showNoteTypeDialog, the same call that
            // ShowNoteTypeDialogAction makes.
            ExtendedFloatingActionButton(
                text = { Text("Start New Session") },
                icon = { Icon(Icons.Default.AddCircle, contentDescription = null) },
                onClick = { viewModel.showNoteTypeDialog(true) },
                containerColor = MaterialTheme.colorScheme.primary
            )
        }
    }
}
