/*
 * Shows an extended floating button labelled New Meeting that starts an instant meeting through
 * StartInstantMeetingAction. The selected patient is handed over as a State holder rather than a
 * value, so each tap reads the patient selected at that moment.
 */
package com.torsario.parsai.tele

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.telemedicine.TelehealthViewModel

@Composable
internal fun TeleScreenFab(
    viewModel: TelehealthViewModel,
    selectedPatient: State<Patient2?>,
) {
    val primary = MaterialTheme.colorScheme.primary
    // The button's text slot is cleared from the semantics, so the icon labels the button.
    ExtendedFloatingActionButton(
        text = { Text("New Meeting") },
        icon = { Icon(Icons.Default.Add, contentDescription = "New Meeting") },
        onClick = StartInstantMeetingAction(viewModel, selectedPatient),
        containerColor = primary,
    )
}
