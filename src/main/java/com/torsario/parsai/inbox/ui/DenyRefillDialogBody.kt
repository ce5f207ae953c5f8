/*
 * Renders the body of the deny-refill dialog: a tinted card with the request details, a radio row
 * for each common reason, an "Other reason" row, and a text field for free text. All selection
 * state lives in the two MutableState values the caller passes in. Each click handler is a small
 * callable class that writes one of them, and Compose redraws the rows from the new value.
 * selectedReason holds either a common reason string, the literal "custom" for the Other row, or
 * null, which leaves no radio selected.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage

@Composable
internal fun DenyRefillDialogBody(commonReasons: List<String>, message: InboxMessage, selectedReason: MutableState<String?>, customReason: MutableState<String>) {
  Column(modifier = Modifier) {
    // Request details
    Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
            )
    ) {
      DenyRefillDialogCardContent(message)
    }
    Spacer(modifier = Modifier.height(16.dp))
    Text(
            text = "Select denial reason:",
            style = MaterialTheme.typography.labelLarge
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Common reasons selection
    for (item in commonReasons) {
      // Keyed on the reason text, so each row's handler object is built once and reused across
      // recompositions rather than on every pass.
      val onSelect = remember(item) { DenyRefillDialogReasonSelect(item, selectedReason) }
      // The whole row is clickable, so tapping the label selects the reason just as the radio
      // does.
      Row(
              modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(vertical = 8.dp),
              verticalAlignment = Alignment.CenterVertically
      ) {
        // Matching is by string equality, so if commonReasons held the same text twice, both rows
        // would show as selected.
        val selected = selectedReason.value == item
        val onRadioClick = remember(item) { DenyRefillDialogReasonRadio(item, selectedReason) }
        RadioButton(
                selected = selected,
                onClick = onRadioClick,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
                text = item,
                style = MaterialTheme.typography.bodyMedium
        )
      }
    }
    // Custom reason option
    val onOtherSelect = remember { DenyRefillDialogOtherSelect(selectedReason) }
    Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onOtherSelect).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
      // The Other row is selected by the literal "custom", so a common reason with exactly that
      // text would mark both rows.
      val selected = selectedReason.value == "custom"
      val onOtherRadioClick = remember { DenyRefillDialogOtherRadio(selectedReason) }
      RadioButton(
              selected = selected,
              onClick = onOtherRadioClick,
      )
      Spacer(modifier = Modifier.width(8.dp))
      Text(
              text = "Other reason",
              style = MaterialTheme.typography.bodyMedium
      )
    }
    // The text field exists only while Other is chosen. Its text stays in customReason when
    // another reason is picked, since nothing here clears it.
    if (selectedReason.value == "custom") {
      Spacer(modifier = Modifier.height(8.dp))
      val onCustomReasonChange = remember { DenyRefillDialogCustomReasonChange(customReason) }
      OutlinedTextField(
              value = customReason.value,
              onValueChange = onCustomReasonChange,
              modifier = Modifier.fillMaxWidth(),
              label = { Text("Custom reason") },
              maxLines = 3,
      )
    }
  }
}
