/*
 * Checks or unchecks a lab code in a shared selection by assigning a new set, so observers see it.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

fun toggleLab(selectedLabs: MutableState<Set<String>>, code: String, checked: Boolean) {
  selectedLabs.value =
      if (checked) selectedLabs.value + code else selectedLabs.value - code
}
