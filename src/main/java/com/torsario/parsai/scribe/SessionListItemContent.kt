/*
 * Draws one row of the session list: a small status dot, a column with the title, patient name and
 * status, and a delete button at the end. All text and colour come from the stored session. The
 * only action is the delete button, which passes taps straight to onDelete.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class SessionListItemContent(
    private val session: ScribeSession,
    private val onDelete: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each known status gets a fixed colour, and DRAFT takes the theme's tertiary colour.
            // Any status not listed falls to the else branch and uses onSurfaceVariant.
            val statusColor = (when (session.status) {
                ScribeSessionStatus.DRAFT -> MaterialTheme.colorScheme.tertiary
                ScribeSessionStatus.FINALIZED -> Color(0xFF4CAF50)
                ScribeSessionStatus.EXPORTED -> Color(0xFF2196F3)
                ScribeSessionStatus.PAUSED -> Color(0xFFFFC107)
                else -> MaterialTheme.colorScheme.onSurfaceVariant
            })

            // An 8dp box clipped to a circle and filled with the status colour forms the dot.
            Box(
                Modifier.size(8.dp).clip(CircleShape).background(statusColor)
            )

            Spacer(Modifier.width(12.dp))

            // A session with an empty title shows its note type's display name instead, so the
            // first line is never blank.
            val title = session.title.ifEmpty { session.noteType.displayName }
            // weight(1f) gives this column all the width left after the dot, spacer and button, so
            // the delete button always sits at the right edge.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                // A null patient name shows as "Unknown Patient".
                val patients = session.patientName ?: "Unknown Patient"
                Text(
                    text = patients,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // Shows the enum constant's raw name, for example DRAFT, not a formatted label.
                Text(
                    text = session.status.name,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            IconButton(onClick = onDelete) { SessionListItemDeleteIcon.invoke() }
        }
    }
}
