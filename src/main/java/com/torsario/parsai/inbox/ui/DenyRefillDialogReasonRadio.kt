/*
 * Click handler for a common reason's radio button that stores that reason as the selection.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

internal class DenyRefillDialogReasonRadio(private val reason: String, private val selectedReason: MutableState<String?>) : () -> Unit {
  override fun invoke() {
    selectedReason.value = reason
  }
}
