/*
 * Returns a handler storing raw refills text, which is parsed only on approval.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

fun approveRefillRefillsChanged(
  refills: MutableState<String>,
): (String) -> Unit = { refills.value = it }
