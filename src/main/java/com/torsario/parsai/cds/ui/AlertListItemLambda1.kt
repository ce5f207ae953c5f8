/*
 * Emits the inner row of an alert list card, with the same layout AlertListItem builds inside its
 * Card: a tinted severity tile, a weighted column of type badge, title and message, and a trailing
 * chevron. Unlike AlertListItem, it does not work out the accent color. borderColor comes from the
 * caller, while the icon is still picked from alert.severity. It draws no card, border or click
 * handling itself, so those come from whatever composable hosts it.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.Alert
import com.torsario.parsai.cds.AlertSeverity

// Card content of an alert list item: severity icon, alert text and a details chevron
internal class AlertListItemLambda1(
    private val borderColor: Color,
    private val alert: Alert,
) {
    /**
     * Runs in ColumnScope but only emits a Row. scope is never read, so each call redraws
     * everything from borderColor and alert.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // This row matches the one AlertListItem draws inside its Card. Change both
        // together or the two items will look different.
        Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // Severity indicator
            Box(
                modifier = androidx.compose.ui.Modifier
                    .size(40.dp)
                    .background(
                        borderColor.copy(alpha = 0.15f),
                        RoundedCornerShape(8.dp),
                    ),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                // The icon follows alert.severity, but its tint and the tile behind it follow
                // borderColor. The caller must pass the color that belongs to that severity, or
                // icon and color will disagree.
                Icon(
                    imageVector =
                        when (alert.severity) {
                            AlertSeverity.HARD_STOP -> Icons.Default.Block
                            AlertSeverity.WARNING -> Icons.Default.Warning
                            AlertSeverity.INFO -> Icons.Default.Info
                        },
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(24.dp),
                    tint = borderColor,
                )
            }

            Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))

            // weight(1f) gives this column only the width left after the tile, the gap and the
            // chevron, so the chevron stays at the right edge and long text is ellipsized instead.
            Column(
                modifier = androidx.compose.ui.Modifier.weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                // The badge sits above the title with a 4.dp gap; what it shows for alert.type is
                // decided inside AlertTypeBadge.
                AlertTypeBadge(alert.type)
                Spacer(modifier = androidx.compose.ui.Modifier.height(4.dp))

                // The title is capped at one line and the message at two, each ending in an
                // ellipsis when cut, so list rows do not grow with long alert text.
                Text(
                    text = alert.title,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Text(
                    text = alert.message,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }

            // The chevron uses the theme's onSurfaceVariant, not borderColor, so it looks the same
            // for every severity.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = "View details",
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
