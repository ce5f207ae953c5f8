/*
 * Draws one clickable alert card for a list. The severity picks an accent color and an icon, and
 * that color is used for the card border, the icon tint and a faint tile behind the icon. The card
 * body is a row with the icon tile, a weighted text column holding the type badge, title and
 * message, and a trailing chevron. invoke reads the captured alert, onClick and modifier, and uses
 * the default mask to decide whether the caller's modifier applies.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.Alert
import com.torsario.parsai.cds.AlertSeverity

// Alert list item for alert list - border with severity color
internal class AlertListItem(
    private val alert: Alert,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) {
    /**
     * Takes no parameters and rebuilds the whole card from the stored fields on each call. For
     * example, default = 4 or 6 makes the card start from a plain Modifier and ignore the stored
     * one, while default = 0 or 1 keeps the caller's modifier.
     */
    @Composable
    operator fun invoke() {
        // Bit 2 of the default mask means no modifier was passed
        val itemModifier = if ((default and 4) != 0) Modifier else modifier
        // One color per severity feeds the border, the icon tile and the icon tint below. This
        // when is used as a value, so it must list every severity, and adding a severity means
        // adding a color here.
        val borderColor =
            when (alert.severity) {
                AlertSeverity.HARD_STOP -> Color(0xFFD32F2F)
                AlertSeverity.WARNING -> Color(0xFFF57C00)
                AlertSeverity.INFO -> Color(0xFF1976D2)
            }

        // The border uses the same 12.dp rounded shape as the Card, so the two outlines line up;
        // changing one radius without the other leaves the border corners off the card edge.
        // clickable is applied to the whole card, so a tap anywhere on it calls onClick.
        Card(
            modifier =
            itemModifier
                .fillMaxWidth()
                .border(2.dp, borderColor, RoundedCornerShape(12.dp))
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(12.dp),
        ) {
            // Inner modifiers start from a fresh Modifier, not itemModifier, so the caller's
            // padding or size applies only to the card and is not applied again to the row.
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
                    // The icon comes from a second when on the same severity. It stays matched
                    // with borderColor only while both when blocks map the same cases.
                    // contentDescription is null, so screen readers skip this icon.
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

                // Together with the 40.dp tile, this fixed gap puts 52.dp between the row's
                // padding and the start of the text column.
                Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))

                // Alert text
                Column(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start,
                ) {
                    AlertTypeBadge(alert.type)
                    Spacer(modifier = androidx.compose.ui.Modifier.height(4.dp))

                    // The title is cut to one line and the message to two, each ending in an
                    // ellipsis, so long alert text cannot make the item taller than these limits.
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

                // The chevron comes after the weighted text column, which takes only the width
                // left over, so long text is ellipsized instead of pushing the chevron off the
                // card. Unlike the severity icon, it has a content description for screen readers.
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = "View details",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
