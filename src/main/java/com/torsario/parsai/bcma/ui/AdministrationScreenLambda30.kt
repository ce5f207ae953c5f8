/*
 * Renders one heading row: a pause-free eye icon tinted with the theme's primary colour, an 8 dp
 * gap and the label "Witness Verification", packed from the start edge and centred vertically so
 * icon and text share one centre line.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AdministrationScreenLambda30 {
  @Composable
  operator fun invoke() {
      Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
      ) {
          // The second argument is the content description; null marks the icon as decorative,
          // leaving the label to describe it.
          Icon(
              Icons.Default.Visibility,
              null,
              tint = MaterialTheme.colorScheme.primary
          )
          Spacer(Modifier.width(8.dp))
          Text("Witness Verification")
      }
  }
}
