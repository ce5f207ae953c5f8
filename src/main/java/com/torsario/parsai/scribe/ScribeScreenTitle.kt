/*
 * Renders the screen title as a column with the bold "SCRIBE" label and, beneath it, the current
 * session's note type name when a session is loaded.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

/**
 * Composable slot for title content with session type.
 */
internal class ScribeScreenTitle(
    private val uiState: State<ScribeUiState>
) : @Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "SCRIBE",
                fontWeight = FontWeight.Bold
            )
            // This null check guards the !! below, and with no current session only the label
            // shows. Both reads go through uiState.value, so a session change recomposes this
            // slot.
            if (uiState.value.currentSession != null) {
                Text(
                    text = uiState.value.currentSession!!.noteType.displayName,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
