/*
 * Renders the note tab body as a scrollable, padded column. A header row shows the session's note
 * type name beside an edit button, and the formatted note text follows below. The text is read
 * from uiState at composition, and the edit button only calls onStartEditing.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.height

internal class ScribeNoteTabContent(
    private val uiState: ScribeUiState,
    private val onStartEditing: () -> Unit,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(
        `$this$Column`: androidx.compose.foundation.layout.ColumnScope,
    ) {
        // The 16dp padding sits inside the full area, and verticalScroll comes after it, so
        // content scrolls within the padded bounds. rememberScrollState keeps the scroll position
        // across recompositions.
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
            // SpaceBetween pushes the title to the start and the edit button to the end of the
            // full-width row.
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows "Clinical Note" when there is no current session or its note type is null.
                androidx.compose.material3.Text(
                    text = uiState.currentSession?.noteType?.displayName ?: "Clinical Note",
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                )
                androidx.compose.material3.IconButton(
                    onClick = onStartEditing,
                    content = { EditIcon() },
                )
            }
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(8.dp))
            // ifEmpty swaps in the placeholder only for a zero-length string, so whitespace-only
            // text is still shown as is.
            androidx.compose.material3.Text(
                text = uiState.formattedNote.ifEmpty { "No note generated yet" },
                style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
