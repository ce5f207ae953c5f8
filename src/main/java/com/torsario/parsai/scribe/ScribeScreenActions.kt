/*
 * Renders the top-bar actions: an offline icon when not online, a history button, and an export
 * button that appears only once a session exists with a non-empty formatted note. Both buttons
 * just flip shared flags that open the history sheet or the export dialog.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable slot for actions.
 */
internal class ScribeScreenActions(
    private val uiState: State<ScribeUiState>,
    private val showHistorySheet: MutableState<Boolean>,
    private val showExportDialog: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(scope: RowScope) {
        // Reading uiState.value below ties the offline icon and export button to uiState
        // recompositions.
        
        // Offline indicator
        if (!uiState.value.isOnline) {
            Icon(
                imageVector = Icons.Default.CloudOff,
                contentDescription = "Offline",
                modifier = Modifier.padding(8.dp),
                tint = MaterialTheme.colorScheme.error
            )
        }

        // History button
        IconButton(onClick = remember {
            // remember keeps one callback instance across recompositions, so the button does not
            // get a new onClick each time.
            ShowHistorySheet(showHistorySheet)
        }, content = HistoryIcon)

        // Export button
        if (uiState.value.currentSession != null && uiState.value.formattedNote.isNotEmpty()) {
            // Export needs both a current session and note text, so an empty note hides the button
            // even when a session is loaded.
            IconButton(onClick = remember {
                ShowExportDialog(showExportDialog)
            }, content = ExportIcon)
        }
    }
}
