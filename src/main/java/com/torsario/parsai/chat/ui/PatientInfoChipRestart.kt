/*
 * Forwards label and value to PatientInfoChip unchanged.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.runtime.Composable

@Composable
private fun PatientInfoChipRestart(
  label: String,
  value: String
) {
  PatientInfoChip(
    label = label,
    value = value
  )
}
