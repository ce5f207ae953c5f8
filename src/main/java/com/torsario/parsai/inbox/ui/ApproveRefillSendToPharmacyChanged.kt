/*
 * Returns a handler that writes each new Boolean value into sendToPharmacy.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

fun approveRefillSendToPharmacyChanged(
  sendToPharmacy: MutableState<Boolean>,
): (Boolean) -> Unit = { sendToPharmacy.value = it }
