/*
 * Shows the generated note as read-only text beneath a header that names the selected note type
 * and holds copy and edit buttons. The buttons do nothing but invoke the caller's callbacks; any
 * change of mode arrives back through uiState. The note body sits in a vertically scrolling box so
 * long notes stay reachable below the header.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun NoteTabContent(
    uiState: ScribeEnhancedUiState,
    onCopyNote: () -> Unit,
    onStartEditing: () -> Unit,
) {
    // Note Editor/Viewer
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the title to the start and the icon pair to the end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = uiState.selectedNoteType.displayName,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                IconButton(onClick = onCopyNote) {
                    Icon(Icons.Default.ContentCopy, contentDescription = "Copy")
                }

                IconButton(onClick = onStartEditing) {
                    Icon(Icons.Default.Edit, contentDescription = "Edit")
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // rememberScrollState keeps the scroll offset across recompositions, so a new uiState does
        // not jump the note back to the top.
        Box(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()), contentAlignment = Alignment.TopStart) {
            // An empty formattedNote shows the placeholder instead of a blank area; any non-empty
            // string, even whitespace only, is shown as is.
            Text(
                text = uiState.formattedNote.ifEmpty { "No note generated" },
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
