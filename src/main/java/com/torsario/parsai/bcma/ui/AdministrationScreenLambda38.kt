/*
 * Emits the single text label "Cancel"; invoking it requires a RowScope value from the caller.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/* RowScope */
internal object AdministrationScreenLambda38 {
  @Composable
  operator fun invoke(scope: RowScope) {
      Text("Cancel")
  }
}
