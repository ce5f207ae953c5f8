/*
 * Shows the UI state's error message as text, or an empty string when the error is null.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.telemedicine.TelehealthUiState

@Composable
fun `ErrorDialogText`(`uiState`: State<TelehealthUiState>, ) {
    androidx.compose.material3.Text(
        text = uiState.value.error ?: "",
    )
}
