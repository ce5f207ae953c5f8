/*
 * Renders the body of a medication administration card as a callable object. The constructor
 * captures one MedicationAdministrationEntry and a lateness flag, and invoking it inside a
 * composition lays out a full-width row. The weighted left column shows the medication name with
 * an optional high-alert icon, then the dose with its route abbreviation, then the scheduled time.
 * The right column stacks a circular status badge above a scan icon. isLate is the one value both
 * columns share: it switches the time text and the badge to the theme's error color.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.MedicationAdministrationEntry

class MedicationCardContent(
    private val entry: MedicationAdministrationEntry,
    private val isLate: Boolean
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left after the right column is measured,
            // so a long medication name wraps here instead of pushing the badge and scan icon off
            // the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = entry.medication.displayName,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The spacer and warning icon appear only when hasHighAlert() is true, so an
                    // ordinary medication shows its name with no trailing gap.
                    if (entry.medication.hasHighAlert()) {
                        Spacer(Modifier.width(8.dp))
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = "High Alert",
                            modifier = Modifier.size(20.dp),
                            tint = Color(0xFFFF9800)
                        )
                    }
                }
                // This joins the string form of scheduledDose and the route abbreviation with one
                // space, so a dose of 5 mg with route PO reads "5 mg PO".
                Text(
                    text = "${entry.scheduledDose} ${entry.medication.route.abbreviation}",
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "Scheduled: ${entry.formatScheduledTime()}",
                    color = if (isLate) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The badge uses the error color when late and a fixed ARGB color otherwise. Its
                // content comes from MedicationCardLateLambda, built from the same flag, so the
                // background and the content follow one value.
                Surface(
                    shape = CircleShape,
                    color = if (isLate) MaterialTheme.colorScheme.error else Color(0xFFFFC107)
                ) {
                    MedicationCardLateLambda(isLate)()
                }
                Spacer(Modifier.height(8.dp))
                Icon(
                    imageVector = Icons.Filled.QrCodeScanner,
                    contentDescription = "Scan to administer",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
