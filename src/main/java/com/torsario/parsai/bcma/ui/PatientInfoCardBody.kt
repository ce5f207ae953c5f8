/*
 * Renders the body of a patient card. A header row shows the name, the date of birth with a
 * computed age, and the MRN, with a room/bed badge beside them when one is set. An allergy panel
 * follows when the list is non-empty, then a row of status chips. The age is worked out from the
 * device's current date on every composition. The badge and allergy text are drawn by
 * PatientRoomBedLabel and PatientAllergyLabels, which receive the whole wristband.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.PatientWristband
import java.time.LocalDate
import java.time.MonthDay

/**
 * Content lambda for the patient card, holding the wristband it shows. It takes the column scope,
 * which it ignores and passes nowhere.
 */
private class PatientInfoCardBody(
    private val patient: PatientWristband
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        // The outer column pads the card body by 16dp on every side and stacks the header,
        // allergies and chips from top to bottom.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    content = {
                        Column(
                            Modifier,
                            Arrangement.Top,
                            Alignment.Start,
                        ) {
                            Text(
                                text = patient.fullName(),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleLarge,
                            )

                            // The date is read from the system clock in the default time zone and
                            // is not remembered, so the age can change on a later recomposition
                            // once a birthday passes.
                            val today = LocalDate.now()
                            var age = today.year - patient.dateOfBirth.year
                            // Birthday not reached yet this year
                            if (MonthDay.from(today) < MonthDay.from(patient.dateOfBirth)) {
                                // For a June birthday viewed in March with a year difference of
                                // 24, the card shows 23. A 29 February birth counts as not yet
                                // reached on 28 February, so in non-leap years the age rises on 1
                                // March.
                                age--
                            }

                            // The age follows the formatted birth date in parentheses: an age of
                            // 23 shows as "(23 y/o)".
                            Text(
                                text = "DOB: ${patient.dateOfBirthText()} ($age y/o)",
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Text(
                                text = "MRN: ${patient.mrn}",
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }

                        if (patient.roomBed != null) {
                            // The badge exists only when roomBed is non-null, and SpaceBetween
                            // pushes it to the far end of the row from the name column.
                            Surface(
                                shape = RoundedCornerShape(8.dp),
                                color = MaterialTheme.colorScheme.primary,
                                content = {
                                    PatientRoomBedLabel(patient = patient)
                                },
                            )
                        }
                    }
                )

                if (patient.allergies.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // The panel and its 8dp gap are skipped for an empty allergy list; the error
                    // colour at 10% alpha gives a light tint behind the labels.
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = MaterialTheme.colorScheme.error.copy(alpha = 0.1f),
                        content = {
                            PatientAllergyLabels(patient = patient)
                        },
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = {
                        patient.codeStatus?.let { StatusChip(it, Color(0xFF9C27B0)) }
                        patient.isolationType?.let { StatusChip(it, Color(0xFFFF9800)) }
                        if (patient.fallRisk) {
                            // Chips appear in the order code status, isolation, fall risk, each
                            // only when its value is non-null or true, using fixed colours rather
                            // than theme colours. With no chips the row is empty but keeps its top
                            // padding.
                            StatusChip("Fall Risk", Color(0xFFF44336))
                        }
                    })
            }
        )
    }
}
