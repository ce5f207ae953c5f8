/*
 * Draws one refill entry as a row: a person icon, the patient's name and MRN stacked in a column,
 * then a trailing chevron. The message is fixed at construction, and invoke must be called from a
 * composable context inside a column.
 */
package com.torsario.parsai.inbox.ui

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

/** Content composable for RefillListItem. */
class RefillListItemContent(private val message: InboxMessage) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A null content description marks the icon as decorative for accessibility services.
            Icon(imageVector = Icons.Default.Person, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives this column all width left after the icons and spacer, pushing the
            // chevron to the row's right edge.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Falls back to "Unknown Patient" when patientName is null.
                Text(message.patientName ?: "Unknown Patient", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
                Text("MRN: ${message.patientMrn}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            // This also has no description, and its muted tint matches the MRN line.
            Icon(imageVector = Icons.Default.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
