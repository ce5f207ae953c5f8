/*
 * Emits the single text label "Witness Name" with default text styling.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda33 {
  @Composable
  operator fun invoke() {
      Text("Witness Name")
  }
}
