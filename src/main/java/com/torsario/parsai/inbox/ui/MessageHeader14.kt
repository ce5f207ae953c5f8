/*
 * Returns a column-scoped composable lambda that draws the patient row of the message header card.
 * The row holds a person icon, the patient's name and MRN stacked in a column, and a trailing
 * chevron. It has no click handling of its own. Every color derives from onSecondaryContainer, so
 * the row reads correctly on a secondary-container background.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage

/** Patient row inside the header card: name, MRN and a chevron to open the chart. */
internal fun patientInfoRow(message: InboxMessage): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This icon is decorative, so a null contentDescription keeps screen readers from
        // announcing it.
        Icon(
            Icons.Default.Person,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f gives the text column all width left after the icon, spacer and chevron, which
        // pushes the chevron to the end.
        Column(modifier = Modifier.weight(1f)) {
            // A missing patient name falls back to a fixed label rather than an empty line.
            Text(
                text = message.patientName ?: "Unknown Patient",
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.onSecondaryContainer
            )
            // The secondary line uses the same content color at 70% alpha.
            Text(
                text = "MRN: ${message.patientMrn}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.7f)
            )
        }
        // The chevron is the only element here with a description, so it gives screen readers
        // their cue that the row opens the patient chart.
        Icon(
            Icons.Default.ChevronRight,
            contentDescription = "Open patient chart",
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }
}
