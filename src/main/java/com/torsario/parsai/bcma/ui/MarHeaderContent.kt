/*
 * Builds the MAR top bar title from a Compose State holding BcmaUiState. Content reads
 * uiState.value while composing, so the title recomposes whenever that state changes.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torsario.parsai.bcma.BcmaUiState

/**
 * Top bar title of the MAR screen: the screen name, followed by the
 * scanned patient's name when one is present.
 */
class MarHeaderContent(
    private val uiState: State<BcmaUiState>,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Medication Administration Record")

            // A null scannedPatient leaves only the screen name; once a patient is set, a second,
            // smaller line shows its fullName().
            uiState.value.scannedPatient?.let { patient ->
                Text(
                    text = patient.fullName(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
