/*
 * Emits the single text label "Witness Password" with default text styling.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda35 {
  @Composable
  operator fun invoke() {
      Text("Witness Password")
  }
}
