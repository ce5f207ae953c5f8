/*
 * Shows a compact, left-aligned summary of one scheduled administration as four stacked Text
 * lines: drug name, dose with route, patient name and scheduled time. Every value comes from the
 * three domain objects passed in, and the composable keeps no state of its own.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.Medication2
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.PatientWristband

@Composable
private fun MedicationSummaryContent(
    medication: Medication2,
    marEntry: MedicationAdministrationEntry,
    patient: PatientWristband,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = medication.getDisplayName(),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        // The dose comes from the administration entry and the route from the medication, joined
        // by one space. For example, a dose that renders as "5 mg" and a route display name of
        // "IV" give "5 mg IV".
        Text(
            text = "${marEntry.dose} ${medication.route.displayName}",
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = "Patient: ${patient.fullName()}",
            style = MaterialTheme.typography.bodyMedium
        )
        // The muted onSurfaceVariant colour sets the schedule line apart from the lines above it.
        Text(
            text = "Scheduled: ${marEntry.formatScheduledTime()}",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
