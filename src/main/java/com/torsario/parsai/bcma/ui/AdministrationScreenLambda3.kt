/*
 * Draws a pause-circle icon, a 4 dp gap and the label "Hold" in that order; the caller's row lays
 * them out side by side.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

/* RowScope */
internal object AdministrationScreenLambda3 {
  @Composable
  operator fun invoke(scope: RowScope) {
      // A null content description marks the icon as decorative, so accessibility services read
      // only the "Hold" label.
      Icon(Icons.Default.PauseCircle, contentDescription = null)
      Spacer(Modifier.width(4.dp))
      Text("Hold")
  }
}
