/*
 * Adds the top bar's action icons from a state snapshot. The offline icon and the export button
 * each appear only under a state condition, while the history button is always shown.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ScribeTopBarActions(
    val uiState: ScribeEnhancedUiState,
    val onShowHistory: () -> Unit,
    val onShowExport: () -> Unit,
)

@Composable
internal operator fun ScribeTopBarActions.invoke(scope: RowScope) {
        /**
         * The offline marker is a plain icon with the error tint, not a button, so it cannot be
         * tapped.
         */
        if (!uiState.isOnline) {
            Icon(
                Icons.Default.CloudOff,
                "Offline",
                Modifier.padding(8.dp),
                tint = MaterialTheme.colorScheme.error
            )
        }
        IconButton(onClick = onShowHistory) {
            Icon(Icons.Outlined.History, "History")
        }
        /**
         * Export is offered only when there is formatted note text, so a bare transcription gives
         * no export button.
         */
        if (uiState.formattedNote.isNotEmpty()) {
            IconButton(onClick = onShowExport) {
                Icon(Icons.Outlined.FileDownload, "Export")
            }
        }
    }
