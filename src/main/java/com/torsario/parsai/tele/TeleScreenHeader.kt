/*
 * Draws the telemedicine title and, when a patient is selected, a smaller line below it with that
 * patient's full name in the theme's primary color.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import com.torsario.parsai.medical.Patient2

@Composable
fun `TeleScreenHeader`(`selectedPatient`: State<Patient2?>, ) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Telemedicine",
        )
        // Reading selectedPatient.value here makes the header recompose whenever the selection
        // changes. With no patient selected, only the title is shown.
        if (selectedPatient.value != null) {
            Text(
                text = "Patient: ${selectedPatient.value?.getFullName()}",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
