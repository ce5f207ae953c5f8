/*
 * Renders a padded two-line header for an inbox message: the subject in bold with its request
 * prefix removed, then the patient name.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage

@Composable
fun ApproveRefillSummary(message: InboxMessage) {
  Column(
    modifier = Modifier.padding(12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // replace removes every occurrence, not only a leading one, and a subject without the prefix
    // is shown whole; for example "Refill Request: Lisinopril" becomes "Lisinopril".
    Text(
      message.subject.replace("Refill Request: ", ""),
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.titleSmall,
    )
    Text("Patient: ${message.patientName}", style = MaterialTheme.typography.bodySmall)
  }
}
