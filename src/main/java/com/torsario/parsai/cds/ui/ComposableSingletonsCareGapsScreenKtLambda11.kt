/*
 * Draws a refresh icon; its content description, "Refresh", is what accessibility services read,
 * since no visible text is drawn here.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCareGapsScreenKtLambda11 {
  @Composable
  operator fun invoke() {
    Icon(imageVector = Icons.Default.Refresh, contentDescription = "Refresh")
  }
}
