/*
 * Checks or unchecks a referral index in a shared selection by assigning a new set, so observers
 * see it.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

fun toggleReferral(selectedReferrals: MutableState<Set<Int>>, index: Int, checked: Boolean) {
  selectedReferrals.value =
      if (checked) selectedReferrals.value + index else selectedReferrals.value - index
}
