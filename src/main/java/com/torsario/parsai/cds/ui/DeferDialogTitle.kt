/*
 * Draws the heading "Defer Advisory" in the theme's titleLarge style, with the weight forced to
 * bold whatever that style sets.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object DeferDialogTitle {
  @Composable
  operator fun invoke() {
    Text(
      text = "Defer Advisory",
      style = MaterialTheme.typography.titleLarge,
      fontWeight = FontWeight.Bold,
    )
  }
}
