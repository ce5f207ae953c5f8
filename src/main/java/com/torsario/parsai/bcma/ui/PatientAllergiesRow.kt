/*
 * Draws one horizontal warning line that lists a patient's allergies: a small error-tinted warning
 * icon, a 4 dp gap, then the allergy text in the error color. The icon has a null content
 * description, so accessibility services read only the text.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.PatientWristband

class PatientAllergiesRow(private val patient: PatientWristband) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.error
            )
            Spacer(Modifier.width(4.dp))
            // The list is joined with commas, so Penicillin and Latex give "Allergies: Penicillin,
            // Latex". An empty list still draws the row and icon with only the label.
            Text(
                text = "Allergies: ${patient.allergies.joinToString(", ")}",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
