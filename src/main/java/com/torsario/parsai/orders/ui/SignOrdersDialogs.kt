/*
 * Renders the order-signing UI: a dialog for signing many pending orders at once, a dialog for
 * reading and signing one order, and a selectable card for each pending order in a list. None of
 * these composables sign anything themselves. The dialogs collect a typed signature and pass it to
 * onConfirm, and the caller drives isSigning, which locks the inputs and buttons while a
 * submission runs. Card selection also lives with the caller, which flips it through
 * onToggleSelect and passes the result back as isSelected. Each dialog keeps its typed text in
 * remembered state, so that text is lost when the dialog leaves composition.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.PendingSignature

/**
 * Batch confirmation dialog. The signature field unlocks only after the checkbox is ticked, and
 * Confirm requires both the tick and a non-blank signature.
 */
@Composable
fun BatchSignDialog(
    selectedCount: Int,
    isSigning: Boolean,
    criticalCount: Int,
    signerName: String,
    onDismiss: () -> Unit,
    onConfirm: (signature: String) -> Unit
) {
    // Held raw and passed to onConfirm untrimmed; isNotBlank only blocks empty or whitespace-only
    // input, so "  abc " reaches the caller with its spaces.
    var signature by remember { mutableStateOf("") }
    // Unticking after typing keeps the signature text but disables both the field and Confirm
    // again, because both read this flag on every recomposition.
    var acknowledged by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = {
            Icon(
                imageVector = Icons.Default.FlashOn,
                contentDescription = null
            )
        },
        title = {
            Text("Batch Sign Orders", fontWeight = FontWeight.Bold)
        },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    "You are about to batch-sign $selectedCount pending orders.",
                    style = MaterialTheme.typography.bodyMedium
                )
                // Shows signerName as passed; it is not part of the value sent to onConfirm, which
                // receives only the typed signature.
                Text(
                    "Signing as: $signerName",
                    style = MaterialTheme.typography.labelMedium
                )
                // The warning appears only when criticalCount is positive: with 0 it is omitted,
                // and with 3 it reads "3 CRITICAL orders will also be signed...".
                if (criticalCount > 0) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Warning,
                            contentDescription = null,
                            tint = Color(0xFFD32F2F),
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            "$criticalCount CRITICAL orders will also be signed. Ensure you have reviewed them before signing.",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color(0xFFD32F2F)
                        )
                    }
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Disabled while isSigning, so the acknowledgment cannot change while a
                    // submission is in flight.
                    Checkbox(
                        checked = acknowledged,
                        onCheckedChange = { acknowledged = it },
                        enabled = !isSigning
                    )
                    Text(
                        "I have reviewed all orders and take legal responsibility for these signatures.",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                // The signature can only be entered once the responsibility statement is acknowledged.
                OutlinedTextField(
                    value = signature,
                    onValueChange = { signature = it },
                    label = { Text("Your Signature / Certificate ID *") },
                    enabled = acknowledged && !isSigning,
                    minLines = 2,
                    maxLines = 3,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        confirmButton = {
            Button(
                onClick = { onConfirm(signature) },
                enabled = !isSigning && acknowledged && signature.isNotBlank(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1565C0))
            ) {
                Icon(
                    imageVector = Icons.Default.FlashOn,
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text("Esign All")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isSigning) { Text("Cancel") }
        }
    )
}

/**
 * Single-order variant: the signer reads the proposed order text and either signs it or asks to
 * edit it. Unlike BatchSignDialog there is no acknowledgment checkbox, so Confirm depends only on
 * isSigning and a non-blank signature, and the responsibility statement sits in the field's label
 * instead.
 */
@Composable
fun SignOrderDialog(
    orderId: String,
    patientName: String,
    isCritical: Boolean,
    isSigning: Boolean,
    proposedText: String,
    onDismiss: () -> Unit,
    onConfirm: (signature: String) -> Unit,
    onEdit: () -> Unit
) {
    var signature by remember { mutableStateOf("") }
    // Controls whether the summary card shows the full proposedText or only its first 500
    // characters; it starts collapsed each time the dialog enters composition.
    var expanded by remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismiss,
        icon = {
            Icon(
                imageVector = if (isCritical) Icons.Default.Warning else Icons.Default.Edit,
                contentDescription = null,
                tint = if (isCritical) Color(0xFFD32F2F) else MaterialTheme.colorScheme.primary
            )
        },
        title = {
            Column {
                Text("قرائت و امضای سفارش / Read & Sign Order", fontWeight = FontWeight.Bold)
                // Critical orders get an extra label here, matching the warning icon and tint
                // chosen for the icon slot.
                if (isCritical) {
                    Text(
                        "CRITICAL",
                        style = MaterialTheme.typography.labelSmall,
                        color = Color(0xFFD32F2F)
                    )
                }
            }
        },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text("Patient: $patientName", style = MaterialTheme.typography.labelMedium)
                Text("به نفر: $patientName", style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(start = 12.dp))
                Text("Order Id: $orderId", style = MaterialTheme.typography.labelMedium)
                Text("شناسه سفارش: $orderId", style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(start = 12.dp))
                Text("Order Summary / خلاصه سفارش:", style = MaterialTheme.typography.labelMedium)
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                    )
                ) {
                    // take(500) returns the whole string when it has 500 characters or fewer, so
                    // short text is unaffected by the collapsed state.
                    Text(
                        if (expanded) proposedText else proposedText.take(500),
                        modifier = Modifier.padding(8.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The toggle exists only when there is hidden text: with 800 characters the card
                // first shows 500 and offers Show more, and with exactly 500 no button appears.
                if (proposedText.length > 500) {
                    TextButton(onClick = { expanded = !expanded }) {
                        Text(if (expanded) "Show less" else "Show more")
                    }
                }

                Text(
                    "You must manually review and edit this order before signing. Use your best judgment.",
                    style = MaterialTheme.typography.labelSmall,
                    color = Color(0xFFD32F2F)
                )

                // Editable unless a submission is running; the typed value is handed to onConfirm
                // as is.
                OutlinedTextField(
                    value = signature,
                    onValueChange = { signature = it },
                    label = { Text("Digital Signature / Certificate ID * / صحت سفارش را تایید کرده، مسئولیت آن را بر عهده میگیرم") },
                    enabled = !isSigning,
                    minLines = 2,
                    maxLines = 3,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        confirmButton = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // onEdit is only invoked here; closing this dialog or opening an editor is up to
                // the caller.
                TextButton(onClick = onEdit, enabled = !isSigning) { Text("Edit") }
                Button(
                    onClick = { onConfirm(signature) },
                    enabled = !isSigning && signature.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32))
                ) { Text("Esign & Approve / تأیید و امضاء") }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isSigning) { Text("Cancel / لغو") }
        }
    )
}

// ─── Pending Order Card ───────────────────────────────────────────────────────

@Composable
fun PendingOrderCard(
    order: PendingSignature,
    isSelected: Boolean,
    onToggleSelect: () -> Unit,
    onClick: () -> Unit
) {
    // STAT is checked first, so a selected STAT card keeps the STAT background and shows its
    // selection only through the checkbox; other cards use a translucent primaryContainer when
    // selected.
    val containerColor = when {
        order.urgency == OrderPriority.STAT -> Color(0xFFFFF3E0)
        isSelected -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
        else -> MaterialTheme.colorScheme.surface
    }

    // Tapping anywhere on the card toggles selection rather than navigating; onClick is reachable
    // only through the arrow button at the end of the row.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggleSelect),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        // This when has no else branch, so it must cover every OrderPriority value; adding a
        // priority means adding a color here, or the code will not compile.
        val urgencyColor = when (order.urgency) {
            OrderPriority.STAT -> Color(0xFFD32F2F)
            OrderPriority.CITO -> Color(0xFFF57C00)
            OrderPriority.ROUTINE -> Color(0xFF1565C0)
        }
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new checked value is ignored and onToggleSelect is called instead, so the box
            // changes only when the caller updates isSelected.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { onToggleSelect() },
                colors = CheckboxDefaults.colors(checkedColor = urgencyColor)
            )
            Spacer(modifier = Modifier.width(6.dp))
            // weight(1f) gives the text column the width left over after the checkbox and arrow
            // button, so long text wraps instead of pushing the arrow off the card.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The badge shows the enum constant name, such as STAT, in white on the
                    // urgency color.
                    Surface(
                        color = urgencyColor,
                        shape = RoundedCornerShape(3.dp)
                    ) {
                        Text(
                            order.urgency.name,
                            color = Color.White,
                            fontSize = MaterialTheme.typography.labelSmall.fontSize,
                            modifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp)
                        )
                    }
                }
                // Previews the first 60 characters; shorter text is shown whole, and no ellipsis
                // is added.
                Text(order.generatedText.take(60), style = MaterialTheme.typography.bodySmall)
                // creationTime is rendered through string interpolation, so its format is whatever
                // its toString produces.
                Text("${order.creationTime}", style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Bold)
            }
            TextButton(onClick = onClick) {
                Text("→", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
