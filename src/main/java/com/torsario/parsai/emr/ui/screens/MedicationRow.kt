/*
 * Draws one medication as a row with a tinted icon, its name above its dosage and frequency, and
 * an Inactive badge on the right for inactive medications. The row is rendered by invoking the
 * instance from inside a column. The color of the icon and the presence of the badge both follow
 * the single isActive flag.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.medical.Medication2

internal class MedicationRow(private val medication: Medication2) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Active medications take the primary color, while inactive ones take the muted
            // onSurfaceVariant color.
            Icon(Icons.Default.Medication, contentDescription = null, tint = if (medication.isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1f gives the text column all the width left after the icon, the spacer and
            // any badge, which pushes the badge to the right edge.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = medication.name, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium)
                // Dosage and frequency are joined by a dash, so a dosage of "10 mg" with a
                // frequency of "daily" shows as "10 mg - daily".
                Text(text = "${medication.dosage} - ${medication.frequency}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // Only inactive medications get a badge, and active ones show nothing here.
            if (!medication.isActive) { Badge(containerColor = MaterialTheme.colorScheme.surfaceVariant) { Text("Inactive", style = MaterialTheme.typography.labelSmall) } }
        }
    }
}
