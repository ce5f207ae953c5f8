/*
 * Lays out the request title and patient name inside the deny dialog's card, padded 12 dp and
 * stacked from the top-start corner.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage

/**
 * Card body of the deny-refill dialog: the request title without its
 * "Refill Request: " prefix and the patient's name.
 */
@Composable
internal fun ColumnScope.DenyRefillDialogCardContent(message: InboxMessage) {
  Column(
          modifier = Modifier.padding(12.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
  ) {
    // replace removes every occurrence of the prefix, not just a leading one, and leaves the
    // subject unchanged when the prefix is absent. For example, "Refill Request: Amoxicillin
    // 500mg" shows as "Amoxicillin 500mg".
    Text(
            text = message.subject.replace("Refill Request: ", ""),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
    )
    Text(
            text = "Patient: ${message.patientName}",
            style = MaterialTheme.typography.bodySmall
    )
  }
}
