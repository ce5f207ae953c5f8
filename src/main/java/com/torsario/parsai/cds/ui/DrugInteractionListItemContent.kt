/*
 * Builds the body of one drug interaction row as a lambda with a ColumnScope receiver, so it must
 * be invoked inside a Column. A horizontal row holds a 40dp severity box, a weighted text column
 * and a trailing chevron. The caller's severityColor tints the icon and, at 15% alpha, the box
 * background. The icon shape comes from interaction.severity.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.DrugInteraction
import com.torsario.parsai.cds.InteractionSeverity

// Row content of a single drug interaction entry: severity icon, drug pair, effect and chevron.
internal fun DrugInteractionListItemContent(
    severityColor: Color,
    interaction: DrugInteraction,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Severity icon
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(severityColor.copy(alpha = 0.15f), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = when (interaction.severity) {
                    // As an expression, this when must cover every InteractionSeverity value, so
                    // adding a severity will not compile until an icon is chosen here.
                    InteractionSeverity.CONTRAINDICATED -> Icons.Default.Block
                    InteractionSeverity.MAJOR -> Icons.Default.Warning
                    InteractionSeverity.MODERATE -> Icons.Default.ReportProblem
                    InteractionSeverity.MINOR -> Icons.Default.Info
                },
                contentDescription = null,
                tint = severityColor,
                modifier = Modifier.size(24.dp),
            )
        }
        // Fixed 12dp gap between the icon box and the text column.
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f gives this column all the width left after the 40dp box, spacer and chevron,
        // so long text wraps here instead of pushing the chevron off the right edge.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            interactionSeverityBadge(interaction.severity)
            Spacer(modifier = Modifier.height(4.dp))
            // Joins the two drug names with " + ", for example "A + B"; with no line limit, the
            // pair may wrap.
            Text(
                text = "${interaction.firstDrug.name} + ${interaction.secondDrug.name}",
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
            )
            // Capped at two lines; with the default clip overflow, longer effects are cut off
            // without an ellipsis.
            Text(
                text = interaction.clinicalEffect,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
            )
        }
        // Unlike the severity icon, which has a null description, this chevron is announced to
        // accessibility services.
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = "View details",
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
