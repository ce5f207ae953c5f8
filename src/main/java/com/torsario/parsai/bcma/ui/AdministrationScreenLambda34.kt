/*
 * Emits a person icon with a null content description, so accessibility services treat it as
 * decorative.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object AdministrationScreenLambda34 {
  @Composable
  operator fun invoke() {
      Icon(Icons.Default.Person, null)
  }
}
