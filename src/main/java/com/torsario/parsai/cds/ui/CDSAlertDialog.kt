/*
 * Shows one CDS alert in a Dialog: severity header, type badge, title, message, an optional
 * recommendation panel, a references toggle and action buttons chosen for the severity. Override
 * does not call onOverride directly. Its button sets a flag that opens OverrideReasonDialog as a
 * second dialog, and only submitting that dialog passes the reason and notes on. A dismiss request
 * goes through CDSAlertDialogDismissAction with the alert.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.torsario.parsai.cds.Alert
import com.torsario.parsai.cds.AlertAction

/**
 * The CDS alert dialog, put together from the pieces of AlertDialog.kt that survive (severity header,
 * type badge, recommendation row, references toggle, action buttons, override reason dialog). A
 * HARD_STOP alert can't be dismissed from outside; it must be acted on.
 */
@Composable
fun CDSAlertDialog(
    alert: Alert,
    onAcknowledge: () -> Unit,
    onOverride: (reason: String, notes: String) -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    onModify: (() -> Unit)? = null
) {
    // Both flags start false and last as long as this composable stays composed.
    val isExpanded = remember { mutableStateOf(false) }
    val showOverrideDialog = remember { mutableStateOf(false) }
    // CDSAlertDialogDismissAction builds the handler from the alert and onDismiss, and it runs at
    // once on each outside tap or back press.
    Dialog(onDismissRequest = { CDSAlertDialogDismissAction(alert, onDismiss)() }) {
        Card(Modifier.fillMaxWidth()) {
            AlertSeverityHeader(alert.severity)
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AlertTypeBadge(alert.type)
                Text(alert.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(alert.message, style = MaterialTheme.typography.bodyMedium)
                // The allergy and dose alerts carry no recommendation
                if (alert.recommendation != null) Surface(color = MaterialTheme.colorScheme.primaryContainer, shape = RoundedCornerShape(8.dp)) {
                    CDSAlertDialogRecommendationContent(alert)()
                }
                // The toggle appears only when there are references, and its label switches
                // between the count and Hide references.
                if (alert.references.isNotEmpty()) {
                    TextButton(onClick = { ToggleReferencesAction(isExpanded)() }) {
                        Text(if (isExpanded.value) "Hide references" else "References (${alert.references.size})")
                    }
                    // Each reference is printed with toString, one small text line each.
                    if (isExpanded.value) alert.references.forEach { Text(it.toString(), style = MaterialTheme.typography.bodySmall) }
                }
                // Generic types are erased on the JVM, so the cast doesn't check each element; an
                // element that isn't an AlertAction fails only when it is read as one.
                @Suppress("UNCHECKED_CAST")
                AlertActionButtons(alert.actions as List<AlertAction>, alert.severity, onAcknowledge, { showOverrideDialog.value = true }, onCancel, onModify)
            }
        }
    }
    // Composed outside the Dialog, so the override reason dialog opens as its own window on top
    // while the flag is true.
    if (showOverrideDialog.value) {
        OverrideReasonDialog(alert.id, { reason, notes ->
            showOverrideDialog.value = false
            // The flag is cleared before onOverride runs; cancelling the reason dialog clears it
            // without calling onOverride, and the alert dialog stays up.
            onOverride(reason, notes)
        }, { showOverrideDialog.value = false })
    }
}
