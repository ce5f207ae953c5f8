/*
 * Click handler for a common reason's entire row, writing the same value as its radio button.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

internal class DenyRefillDialogReasonSelect(private val reason: String, private val selectedReason: MutableState<String?>) : () -> Unit {
  override fun invoke() {
    selectedReason.value = reason
  }
}
