/*
 * Draws the fixed text "All" with default styling from the surrounding theme.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCareGapsScreenKtLambda31 {
  @Composable
  operator fun invoke() {
    Text("All")
  }
}
