/*
 * Shows a text-style Cancel button that calls onDismiss directly and changes no state.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun ApproveRefillDismissButton(onDismiss: () -> Unit) {
  TextButton(onClick = onDismiss) { Text("Cancel") }
}
