/*
 * Shows one care gap in a modal dialog: the title holds the measure's category icon, name and
 * priority badge, and the body lists the measure description and key facts, then optional sections
 * for suggested orders and exclusion criteria. The dialog keeps no state of its own; every button
 * and dismissal is passed back through the caller's callbacks, so the caller decides whether the
 * dialog closes after an order or exclusion. The exclusion section and the "Mark Excluded" button
 * depend on the same check, so they are shown together or not at all.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CareGap
import com.torsario.parsai.cds.SuggestedOrder
import java.time.format.DateTimeFormatter

/**
 * Detailed dialog for a single care gap.
 */
@Composable
fun CareGapDetailDialog(
    gap: CareGap,
    onOrderClick: (SuggestedOrder) -> Unit,
    onClose: () -> Unit,
    onExclude: () -> Unit
) {
    // Back press and taps outside the dialog call onClose, the same callback as the Close button,
    // so the caller handles every way of leaving in one place.
    AlertDialog(
        onDismissRequest = onClose,
        title = {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The content description is null because the measure name is printed right
                    // next to the icon.
                    Icon(
                        categoryIcon(gap.measure.category),
                        null,
                        modifier = Modifier.size(28.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(
                        gap.measure.name,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                }
                // A small gap keeps the priority badge below the icon-and-name row rather than
                // touching it.
                Spacer(Modifier.height(4.dp))
                PriorityBadge(gap.priority)
            }
        },
        text = {
            Column {
                Text(
                    gap.measure.description,
                    style = MaterialTheme.typography.bodyMedium
                )
                
                Spacer(Modifier.height(16.dp))
                
                // Patient info
                gap.patientName?.let { name ->
                    InfoRow("Patient", name)
                }
                
                // The due date uses the full month name, an unpadded day and a four-digit year, so
                // the 5th of a month shows as "5" and not "05"; the month name follows the default
                // locale because no locale is passed.
                InfoRow("Due Date", gap.dueDate.format(DateTimeFormatter.ofPattern("MMMM d, yyyy")))
                
                // The null check lets lastPerformed be read as non-null on the next line; when it
                // is null the row is left out rather than shown empty.
                if (gap.lastPerformed != null) {
                    InfoRow("Last Performed", gap.lastPerformed.format(DateTimeFormatter.ofPattern("MMMM d, yyyy")))
                }
                
                InfoRow("Frequency", gap.measure.frequency)
                InfoRow("Source", gap.measure.source)
                
                if (gap.measure.measureId != null) {
                    InfoRow("Measure ID", gap.measure.measureId)
                }
                
                if (gap.measure.evidenceLevel != null) {
                    // Underscores in the enum constant's name become spaces, so a constant named
                    // STRONG_EVIDENCE would show as "STRONG EVIDENCE"; the letter case is kept as
                    // declared.
                    InfoRow("Evidence Level", gap.measure.evidenceLevel.name.replace("_", " "))
                }
                
                // Suggested actions
                if (gap.suggestedOrders.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "Available Orders",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(8.dp))
                    // Each button's lambda captures its own order, so onOrderClick receives
                    // exactly the order that was tapped.
                    gap.suggestedOrders.forEach { order ->
                        SuggestedOrderButton(order) { onOrderClick(order) }
                        Spacer(Modifier.height(8.dp))
                    }
                }
                
                // Exclusion criteria
                if (gap.exclusionCriteria.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "Exclusion Criteria",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold
                    )
                    // The criteria are only listed here, with a dash in front of each; they cannot
                    // be tapped.
                    gap.exclusionCriteria.forEach { criterion ->
                        Text(
                            "- $criterion",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onClose) { Text("Close") }
        },
        dismissButton = {
            if (gap.exclusionCriteria.isNotEmpty()) {
                // The caller is responsible for closing the dialog after onExclude, because this
                // button does not call onClose.
                TextButton(onClick = onExclude) { Text("Mark Excluded") }
            }
        }
    )
}
