/*
 * Shows a fixed "Medical Records" title above the selected patient's full name, drawn in the small
 * body style and the primary color.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.medical.Patient2

class SelectedPatientHeader(private val selectedPatient: State<Patient2?>) {

    @Composable
    operator fun invoke() {
        Column {
            Text("Medical Records")
            // With no selection only the title shows; reading value subscribes the header to
            // selection changes.
            selectedPatient.value?.let {
                Text(
                    style = MaterialTheme.typography.bodySmall,
                    text = it.fullName,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
