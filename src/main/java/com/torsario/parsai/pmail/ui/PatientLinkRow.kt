/*
 * Draws a full-width row showing the patient a message is linked to. A person icon in the primary
 * color comes first. Next to it, a column shows a small "Linked Patient" label, the patient name
 * in semibold, and the patient ID when the message has one. The name arrives as its own argument
 * while the ID is read from the message, so nothing here checks that the two belong together.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.MailMessage

internal class PatientLinkRow(
    private val patientName: String,
    private val message: MailMessage
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arguments are, in order, the image, the content description, the modifier and
            // the tint. The null description marks the icon as decorative, since the text beside
            // it names the patient.
            Icon(
                Icons.Default.Person,
                null,
                Modifier.size(20.dp),
                MaterialTheme.colorScheme.primary,
            )
            // A fixed 8 dp gap separates the icon from the text column.
            Spacer(Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    "Linked Patient",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(
                    patientName,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                )
                // When patientId is null the ID line is left out, so the column shows two text
                // lines instead of three. Otherwise the line reads "ID: " followed by the value.
                message.patientId?.let {
                    Text(
                        "ID: $it",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}
