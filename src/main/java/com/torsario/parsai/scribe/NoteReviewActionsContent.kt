/*
 * Lays out the two session actions side by side in one full-width row. Each button has equal
 * weight, so they split the width evenly. Starting a new session is always possible, while
 * finishing depends on the current session's status in uiState. Both buttons only forward clicks
 * to the caller's callbacks.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own, so the finalize button's enabled flag is recomputed from each new
 * uiState passed in.
 */
@Composable
internal fun NoteReviewActionsContent(
    onNewSession: () -> Unit,
    onFinalize: () -> Unit,
    uiState: ScribeEnhancedUiState,
) {
    // Action Buttons
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        OutlinedButton(
            onClick = onNewSession,
            modifier = Modifier.weight(1f),
        ) {
            Icon(Icons.Default.Add, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text("New Session")
        }
        // The ?. call treats a missing session as not finalized, so with currentSession null the
        // button stays enabled; it disables only when the status equals FINALIZED.
        Button(
            onClick = onFinalize,
            modifier = Modifier.weight(1f),
            enabled = uiState.currentSession?.status != EnhancedSessionStatus.FINALIZED,
        ) {
            Icon(Icons.Default.Done, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text("Finalize Session")
        }
    }
}
