/*
 * Click handler for the Other radio button that marks the custom reason as selected.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

internal class DenyRefillDialogOtherRadio(private val selectedReason: MutableState<String?>) : () -> Unit {
  override fun invoke() {
    selectedReason.value = "custom"
  }
}
