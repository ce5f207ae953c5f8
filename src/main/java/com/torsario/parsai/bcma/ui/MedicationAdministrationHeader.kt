/*
 * Draws the screen title and, once a patient has been scanned, a smaller line naming that patient
 * and room.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import com.torsario.parsai.bcma.BcmaUiState

@Composable
internal fun MedicationAdministrationHeader(uiState: State<BcmaUiState>) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("Medication Administration")
        // With no scanned patient the second line is hidden; a null roomBed prints as empty text
        // after the dash.
        uiState.value.scannedPatient?.let { p ->
            Text("${p.fullName()} - ${p.roomBed.orEmpty()}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
