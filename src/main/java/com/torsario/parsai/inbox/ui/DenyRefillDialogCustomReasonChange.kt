/*
 * Text-change callback for the custom reason field that stores each new input in the shared state.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

internal class DenyRefillDialogCustomReasonChange(private val customReason: MutableState<String>) : (String) -> Unit {
  override fun invoke(string: String) {
    customReason.value = string
  }
}
