/*
 * Jetpack Compose pieces that present alerts: they map counts, AlertType and AlertSeverity values
 * to colours, icons and fixed English labels, and they show only the action buttons that the
 * caller's AlertAction list allows. No composable here keeps alert data or decides what happens
 * next. User choices leave only through the lambdas passed in, so the caller must react to them,
 * including closing the override dialog. The only internal state is the dialog's two text fields,
 * held with remember. The severity header's colours, icon and text travel as one value through the
 * private Quad holder.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.AlertAction
import com.torsario.parsai.cds.AlertSeverity
import com.torsario.parsai.cds.AlertType

@Composable
fun AlertSummaryBanner(
    critical: Int,
    warning: Int,
    info: Int,
    onClick: () -> Unit,
) {
    // The banner is skipped entirely only when all three counts are zero; any non-zero count, even
    // just info, draws it.
    if (critical == 0 && warning == 0 && info == 0) return
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        color = when {
            // The background follows the most severe non-zero count, checked in the order
            // critical, warning, else info. For example, critical=0, warning=2, info=5 takes the
            // warning colour but still lists both the warning and info groups.
            critical > 0 -> Color(0xFFD32F2F)
            warning > 0 -> Color(0xFFF57C00)
            else -> Color(0xFF1976D2)
        },
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each count gets its own icon and text group, drawn only when that count is above
            // zero, in the fixed order critical, warning, info.
            if (critical > 0) {
                Icon(Icons.Filled.Error, contentDescription = null, tint = Color.White)
                Spacer(Modifier.width(4.dp))
                Text("$critical Critical", color = Color.White)
            }
            if (warning > 0) {
                Spacer(Modifier.width(8.dp))
                Icon(Icons.Filled.Warning, contentDescription = null, tint = Color.White)
                Spacer(Modifier.width(4.dp))
                Text("$warning Warning", color = Color.White)
            }
            if (info > 0) {
                Spacer(Modifier.width(8.dp))
                Icon(Icons.Filled.Info, contentDescription = null, tint = Color.White)
                Spacer(Modifier.width(4.dp))
                Text("$info Info", color = Color.White)
            }
            // This weighted spacer takes all leftover width, so the hint is pushed to the end of
            // the row however many groups come before it.
            Spacer(Modifier.weight(1f))
            Text("Tap to review", color = Color.White, style = MaterialTheme.typography.labelSmall)
        }
    }
}

// ── Alert Type Badge ───────────────────────────────────────────────────────────

@Composable
fun AlertTypeBadge(type: AlertType) {
    // The when has no else branch and is used as a value, so it must cover every AlertType. Adding
    // a new type means adding a label and colour here, or the code will not compile. Several types
    // share a colour, so colour alone does not tell types apart.
    val (label, color) = when (type) {
        AlertType.DRUG_INTERACTION -> "Drug Interaction" to Color(0xFF7B1FA2)
        AlertType.DRUG_ALLERGY -> "Drug Allergy" to Color(0xFFC62828)
        AlertType.DUPLICATE_ORDER -> "Duplicate Order" to Color(0xFFEF6C00)
        AlertType.DOSE_CHECK -> "Dose Check" to Color(0xFF00838F)
        AlertType.LAB_CRITICAL -> "Critical Lab" to Color(0xFFD32F2F)
        AlertType.CARE_GAP -> "Care Gap" to Color(0xFF388E3C)
        AlertType.SCREENING_DUE -> "Screening Due" to Color(0xFF1976D2)
        AlertType.CONTRAINDICATION -> "Contraindication" to Color(0xFFC62828)
        AlertType.BEST_PRACTICE -> "Best Practice" to Color(0xFF5E35B1)
        AlertType.RENAL_DOSE_ADJUST -> "Renal Adjustment" to Color(0xFF00838F)
        AlertType.HEPATIC_DOSE_ADJUST -> "Hepatic Adjustment" to Color(0xFF00838F)
        AlertType.AGE_DOSE_ADJUST -> "Age Adjustment" to Color(0xFF00838F)
        AlertType.WEIGHT_DOSE_ADJUST -> "Weight Adjustment" to Color(0xFF00838F)
        AlertType.PREGNANCY_WARNING -> "Pregnancy Warning" to Color(0xFFAD1457)
        AlertType.LACTATION_WARNING -> "Lactation Warning" to Color(0xFFAD1457)
        AlertType.PEDIATRIC_WARNING -> "Pediatric Warning" to Color(0xFF00838F)
        AlertType.GERIATRIC_WARNING -> "Geriatric Warning" to Color(0xFF5D4037)
        AlertType.BLACK_BOX_WARNING -> "Black Box Warning" to Color(0xFF212121)
        AlertType.FORMULARY_ALERT -> "Formulary Alert" to Color(0xFF37474F)
        AlertType.THERAPEUTIC_DUPLICATION -> "Therapeutic Duplication" to Color(0xFFEF6C00)
    }

    // The same colour is used twice: at 15% alpha as the badge fill, and at full strength for the
    // text. This keeps each type's tint consistent.
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = color.copy(alpha = 0.15f),
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall,
            color = color,
        )
    }
}

// ── Override Reason Dialog ─────────────────────────────────────────────────────

@Composable
fun OverrideReasonDialog(
    alertId: String,
    onConfirm: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Null means no reason entered; the confirm button stays disabled while the reason field
    // is empty.
    var selectedReason by remember { mutableStateOf<String?>(null) }
    // Both fields are remembered only for as long as this dialog is in the composition. They start
    // empty again each time the caller shows the dialog anew.
    var notes by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Override Reason") },
        text = {
            Column {
                Text("Select reason for override")
                // An empty string is turned back into null, so clearing the field disables Confirm
                // again. Whitespace-only text is not empty, so it still counts as a reason.
                OutlinedTextField(
                    value = selectedReason ?: "",
                    onValueChange = { selectedReason = it.ifEmpty { null } },
                    label = { Text("Reason") },
                )
                // Notes are optional and sent as they are, even when empty.
                OutlinedTextField(
                    value = notes,
                    onValueChange = { notes = it },
                    label = { Text("Notes") },
                )
            }
        },
        confirmButton = {
            Button(
                onClick = { selectedReason?.let { onConfirm(it, notes) } },
                enabled = selectedReason != null,
            ) { Text("Confirm") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
    )
}

// ── Alert Action Buttons ───────────────────────────────────────────────────────

@Composable
fun AlertActionButtons(
    actions: List<AlertAction>,
    severity: AlertSeverity,
    onAcknowledge: () -> Unit,
    onOverride: () -> Unit,
    onCancel: () -> Unit,
    onModify: (() -> Unit)?,
) {
    // The layout has two rows, with the primary pair (Cancel, Acknowledge) above the secondary
    // pair (Modify, Override). Membership is tested with `in`, so the order and any repeats in
    // `actions` do not matter. An empty list still leaves both rows in place.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (AlertAction.CANCEL in actions) {
                // Every shown button has weight 1, so the buttons in a row split its width
                // equally, and a lone button fills the row.
                OutlinedButton(
                    onClick = onCancel,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                ) { Text("Cancel") }
            }
            if (AlertAction.ACKNOWLEDGE in actions) {
                Button(
                    onClick = onAcknowledge,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = when (severity) {
                            // The fill colour follows severity with no else branch, so a new
                            // severity must be added here as well as in AlertSeverityHeader.
                            AlertSeverity.HARD_STOP -> MaterialTheme.colorScheme.error
                            AlertSeverity.WARNING -> Color(0xFFF57C00)
                            AlertSeverity.INFO -> MaterialTheme.colorScheme.primary
                        },
                    ),
                ) { Text("Acknowledge") }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Modify needs both the action in the list and a handler. If onModify is null, the
            // button is hidden even when MODIFY is allowed.
            if (AlertAction.MODIFY in actions && onModify != null) {
                OutlinedButton(onClick = onModify, modifier = Modifier.weight(1f)) {
                    Text("Modify")
                }
            }
            if (AlertAction.OVERRIDE in actions) {
                // Override uses a fixed fill colour whatever the severity, unlike Acknowledge.
                Button(
                    onClick = onOverride,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F)),
                ) { Text("Override") }
            }
        }
    }
}

// ── Alert Severity Header ──────────────────────────────────────────────────────

@Composable
fun AlertSeverityHeader(severity: AlertSeverity) {
    // Destructuring reads Quad's component functions in declaration order, a, b, c, d. Each Quad
    // must therefore be built as background, foreground, icon, label, or values will land in the
    // wrong slots.
    val (bgColor, fgColor, icon, label) = when (severity) {
        AlertSeverity.HARD_STOP -> Quad(Color(0xFFD32F2F), Color.White, Icons.Filled.Block, "HARD STOP - Action Required")
        AlertSeverity.WARNING -> Quad(Color(0xFFF57C00), Color.White, Icons.Filled.Warning, "Warning")
        AlertSeverity.INFO -> Quad(Color(0xFF1976D2), Color.White, Icons.Filled.Info, "Information")
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = bgColor,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, tint = fgColor)
            Spacer(Modifier.width(8.dp))
            Text(label, color = fgColor, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/**
 * Holds four values of any types. As a data class it gets component1 to component4, which lets the
 * severity header destructure it.
 */
private data class Quad<A, B, C, D>(val a: A, val b: B, val c: C, val d: D)

// ── Reference Item ─────────────────────────────────────────────────────────────

@Composable
fun ReferenceItem() {
    /**
     * Top alignment keeps the 16dp icon level with the first line when the column beside it is
     * taller than the icon.
     */
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(Icons.Filled.Article, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(8.dp))
        Column {
            throw NullPointerException()
        }
    }
}
