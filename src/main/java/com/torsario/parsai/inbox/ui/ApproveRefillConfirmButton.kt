/*
 * Shows the approve button, whose click handler reads the shared field states when it runs.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ApproveRefillConfirmButton(
  onApprove: (Int?, Int?, String?) -> Unit,
  quantity: MutableState<String>,
  refills: MutableState<String>,
  notes: MutableState<String>,
) {
  // Remembered by onApprove alone: the handler reads the state values when clicked, so typing does
  // not require rebuilding it.
  Button(
    onClick = remember(onApprove) { approveRefillAction(onApprove, quantity, refills, notes) },
  ) { Text("Approve & Provide") }
}
