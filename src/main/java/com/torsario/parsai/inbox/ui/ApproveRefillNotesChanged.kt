/*
 * Returns a handler that writes each new notes text into its state.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

fun approveRefillNotesChanged(
  notes: MutableState<String>,
): (String) -> Unit = { notes.value = it }
