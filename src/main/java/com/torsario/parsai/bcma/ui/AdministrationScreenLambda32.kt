/*
 * Emits a badge icon with a null content description, so accessibility services treat it as
 * decorative.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda32 {
  @Composable
  operator fun invoke() {
      Icon(Icons.Default.Badge, null)
  }
}
