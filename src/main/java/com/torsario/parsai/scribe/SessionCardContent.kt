/*
 * Lays out one session card as a row. The row holds a column with the title, patient name and
 * status, and then a delete button that calls the supplied callback. The column has weight 1, so
 * it fills the width the button leaves free.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class SessionCardContent(
    private val onDelete: () -> Unit,
    private val session: ScribeSession,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // An empty title falls back to the display name of the session's note type.
                Text(
                    text = session.title.ifEmpty { session.noteType.displayName },
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                )
                // A null patient name is shown as "Unknown Patient".
                Text(
                    text = session.patientName ?: "Unknown Patient",
                    style = MaterialTheme.typography.bodySmall,
                )
                // Shows the enum constant name as written, for example DRAFT, in a color chosen by
                // status.
                Text(
                    text = session.status.name,
                    style =
                        MaterialTheme.typography.labelSmall,
                    color =
                        when (session.status) {
                            // Drafts use the theme's primary color, finalized sessions use a fixed
                            // green, and any other status uses onSurfaceVariant.
                            ScribeSessionStatus.DRAFT -> MaterialTheme.colorScheme.primary
                            ScribeSessionStatus.FINALIZED -> Color.Green
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                )
            }
            // The icon comes from SessionCardDeleteIcon, and a tap runs onDelete.
            IconButton(onClick = onDelete, content = SessionCardDeleteIcon)
        }
    }
}
