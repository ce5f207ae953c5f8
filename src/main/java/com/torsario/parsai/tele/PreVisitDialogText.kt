/*
 * Shows the pre-visit context in the theme's small body style.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.telemedicine.TelehealthUiState

@Composable
fun `PreVisitDialogText`(`uiState`: State<TelehealthUiState>, ) {
    androidx.compose.material3.Text(
        text = uiState.value.preVisitContext ?: "",
        style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
    )
}
