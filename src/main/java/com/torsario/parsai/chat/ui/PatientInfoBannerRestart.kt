/*
 * Wraps PatientInfoBanner, forwarding patient and onClick unchanged, with no extra layout.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.chat.PatientContext

@Composable
private fun PatientInfoBannerRestart(
  patient: PatientContext,
  onClick: () -> Unit
) {
  PatientInfoBanner(
    patient = patient,
    onClick = onClick
  )
}
