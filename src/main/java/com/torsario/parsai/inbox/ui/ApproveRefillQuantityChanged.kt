/*
 * Returns a handler storing raw quantity text, which is parsed only on approval.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

fun approveRefillQuantityChanged(
  quantity: MutableState<String>,
): (String) -> Unit = { quantity.value = it }
