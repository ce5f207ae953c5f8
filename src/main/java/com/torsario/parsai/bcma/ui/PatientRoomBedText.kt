/*
 * Shows the patient's room and bed string as bold, padded text colored onPrimary, which contrasts
 * only when the caller draws it over the theme's primary color.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.PatientWristband

class PatientRoomBedText(private val patient: PatientWristband) {
    @Composable
    operator fun invoke() {
        Text(
            text = patient.roomBed,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold
        )
    }
}
