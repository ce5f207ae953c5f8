/*
 * Click handler for the whole Other row; it sets the same "custom" value as the radio.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

internal class DenyRefillDialogOtherSelect(private val selectedReason: MutableState<String?>) : () -> Unit {
  override fun invoke() {
    selectedReason.value = "custom"
  }
}
