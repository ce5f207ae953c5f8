/*
 * Renders the editable body of the approve-refill form: a tinted card with the message summary,
 * then fields for dispensed quantity, refills authorized and patient notes, and a pharmacy switch.
 * The class holds no state of its own. Every input reads from and writes to a MutableState passed
 * in by the caller, so each keystroke or toggle updates that holder and triggers recomposition.
 * Values stay raw strings and a boolean here, with no parsing or validation. Invoking the object
 * is its only entry point, and it must run inside a composable context.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalPharmacy
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage

/**
 * The state holders are shared with the caller rather than copied, so whoever created them sees
 * every edit made in this form.
 */
class ApproveRefillDialogContent(
    private val message: InboxMessage,
    private val quantity: MutableState<String>,
    private val refills: MutableState<String>,
    private val notes: MutableState<String>,
    private val sendToPharmacy: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Refill details card
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors =
                CardDefaults.cardColors(
                    containerColor =
                    MaterialTheme.colorScheme.primaryContainer.copy(
                        alpha = 0.3f
                    )
                )
            ) {
                ApproveRefillSummary(message)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Dispensed quantity
            OutlinedTextField(
                value = quantity.value,
                onValueChange = { quantity.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Quantity Dispensed") },
                singleLine = true
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Refills authorized
            OutlinedTextField(
                value = refills.value,
                onValueChange = { refills.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Refills Authorized") },
                singleLine = true
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Notes
            OutlinedTextField(
                value = notes.value,
                onValueChange = { notes.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Notes for Patient (optional)") },
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Send to pharmacy toggle
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, because the text beside
                // it already labels the row.
                Icon(
                    imageVector = Icons.Default.LocalPharmacy,
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Send to pharmacy",
                    modifier = Modifier.weight(1f)
                )
                Switch(
                    checked = sendToPharmacy.value,
                    onCheckedChange = { sendToPharmacy.value = it }
                )
            }
        }
    }
}
