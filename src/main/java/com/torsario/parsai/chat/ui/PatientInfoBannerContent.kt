/*
 * Renders a patient summary card from a PatientContext: a header row with the name, an MRN chip
 * and optional room and DOB chips beside a trailing chevron, then an optional diagnosis panel and
 * an optional attending-physician line. Each nullable field is shown only when it is non-null. The
 * spacer for the diagnosis and physician sections sits inside the same let block, so an absent
 * field leaves no empty gap. Text and icons are tinted with onTertiaryContainer, and this
 * composable attaches no click handler of its own.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.chat.PatientContext

/**
 * All layout comes from the fields of patient, and the function keeps no state, so it recomposes
 * whenever a new context is passed.
 */
@Composable
internal fun PatientInfoBannerContent(
    patient: PatientContext
) {

    // The 16dp padding wraps every section, including the diagnosis panel and the physician line
    // below the header row.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Patient info row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Patient name and MRN
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The icon and name are centred vertically so the 20dp icon lines up with the
                // titleMedium text.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,

                ) {
                    // Patient icon
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.onTertiaryContainer
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Patient name
                    Text(
                        text = patient.name,
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onTertiaryContainer,
                        fontWeight = FontWeight.Bold
                    )
                }

                // This 8dp gap separates the name line from the chip row below.
                Spacer(modifier = Modifier.height(8.dp))

                // Patient details row
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // MRN
                    PatientInfoChip(
                        label = "MRN",
                        value = patient.mrn
                    )

                    // The MRN chip is always drawn, while the room and DOB chips are dropped when
                    // null; spacedBy adds 16dp only between chips that are actually drawn.
                    patient.roomNumber?.let { room ->
                        PatientInfoChip(
                            label = "Room",
                            value = room
                        )
                    }

                    patient.dob?.let { dob ->
                        PatientInfoChip(
                            label = "DOB",
                            value = dob
                        )
                    }
                }
            }

            // Because the left column is weighted 1f, the chevron keeps its natural size at the
            // row's end instead of being pushed out by a long name. Its contentDescription gives
            // it an accessible label, unlike the decorative person icon.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = "View details",
                tint = MaterialTheme.colorScheme.onTertiaryContainer
            )

        }

        // Diagnosis if available
        patient.primaryDiagnosis?.let { diagnosis ->
            Spacer(modifier = Modifier.height(8.dp))
            // The surface colour at 0.7 alpha gives the diagnosis a translucent panel with 8dp
            // rounded corners.
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.7f)
            ) {
                DiagnosisRow(diagnosis = diagnosis)
            }
        }

        // Attending physician if available
        patient.attendingPhysician?.let { physician ->
            Spacer(modifier = Modifier.height(4.dp))

            // The physician name is prefixed with "Attending: " and drawn at 0.8 alpha, so it
            // reads as secondary to the header.
            Text(
                text = "Attending: $physician",
                color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
