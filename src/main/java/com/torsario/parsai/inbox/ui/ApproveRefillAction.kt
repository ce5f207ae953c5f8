/*
 * Builds a click handler that passes the text fields to onApprove, with unparsable numbers and
 * blank notes sent as null.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

fun approveRefillAction(
  onApprove: (Int?, Int?, String?) -> Unit,
  quantity: MutableState<String>,
  refills: MutableState<String>,
  notes: MutableState<String>,
): () -> Unit = {
  onApprove(
    quantity.value.toIntOrNull(),
    refills.value.toIntOrNull(),
    notes.value.ifBlank { null },
  )
}
