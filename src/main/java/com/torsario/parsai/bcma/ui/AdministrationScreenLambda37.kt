/*
 * Emits the single text label "Confirm"; callers must supply a RowScope value to invoke it.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda37 {
  @Composable
  operator fun invoke(scope: RowScope) {
      Text("Confirm")
  }
}
