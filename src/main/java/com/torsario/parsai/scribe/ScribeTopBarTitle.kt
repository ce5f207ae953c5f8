/*
 * Draws the top bar title as a bold fixed heading. Under it, the selected note type's display name
 * appears in small muted text.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class ScribeTopBarTitle(
    val uiState: ScribeEnhancedUiState,
)

@Composable
internal operator fun ScribeTopBarTitle.invoke() {
    Column {
        Text("SCRIBE", fontWeight = FontWeight.Bold)
        // The note type line shows only while a session exists, so the start screen shows the
        // heading alone.
        if (uiState.currentSession != null) {
            Text(
                uiState.selectedNoteType.displayName,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
