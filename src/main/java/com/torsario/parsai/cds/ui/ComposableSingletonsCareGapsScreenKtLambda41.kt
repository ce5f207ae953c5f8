/*
 * Draws an 18 dp check icon with no content description, so accessibility services treat it as
 * decorative and skip it.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size

internal object ComposableSingletonsCareGapsScreenKtLambda41 {
  @Composable
  operator fun invoke() {
    Icon(
      imageVector = Icons.Default.Check,
      contentDescription = null,
      modifier = Modifier.size(18.dp),
    )
  }
}
